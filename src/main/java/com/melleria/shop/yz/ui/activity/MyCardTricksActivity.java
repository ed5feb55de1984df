/*
 * Lists the user's valid cards, newest first. initData builds the query map and asks
 * MerchantCardTypePresenter for the cards, and the results are appended to contentBeanList, which
 * the adapter displays. Tapping a card opens MyCardTrickActivity with that card as the "card"
 * extra, and the header menu opens InvalidCardActivity.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;

import com.melleria.shop.yz.base.BaseRecyclerActivity;
import com.melleria.shop.yz.entity.MerchantCardType;
import com.melleria.shop.yz.presenter.MerchantCardTypePresenter;
import com.melleria.shop.yz.presenter.impl.MerchantCardTypePresenterImpl;
import com.melleria.shop.yz.ui.adapter.MyCardTrickAdapter;
import com.melleria.shop.yz.ui.widget.HeadTool;
import com.melleria.shop.yz.ui.widget.itemDecorations.ItemDecoration;
import com.melleria.shop.yz.util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCardTricksActivity extends BaseRecyclerActivity implements MerchantCardTypePresenter.View {


    List<MerchantCardType.ContentBean> contentBeanList = new ArrayList<>();
    /**
     * Query parameters sent with findByUser: only valid cards, sorted by creation date descending.
     */
    Map<String, String> map = new HashMap<>();
    MyCardTrickAdapter myCardTrickAdapter;
    MerchantCardTypePresenter merchantCardTypePresenter;

    @Override
    protected void initData() {
        super.initData();
        setTitleName("我的卡券");
        headTool.setMenuText("已失效");
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        map.put("isValid", "true");
        map.put("sort", "createDate,desc");
        // The adapter is given the screen height in pixels along with the shared card list.
        myCardTrickAdapter = new MyCardTrickAdapter(this, contentBeanList, dm.heightPixels);
        merchantCardTypePresenter = new MerchantCardTypePresenterImpl(this);
        merchantCardTypePresenter.findByUser(map);
        rcvList.setAdapter(myCardTrickAdapter);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvList.addItemDecoration(new ItemDecoration(30, 20));
    }


    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initListener() {
        super.initListener();
        headTool.setToolMenuClickListener(new HeadTool.OnToolMenuClickListener() {
            @Override
            public void onMenuClickListener() {
                skipActivity(InvalidCardActivity.class);
            }
        });
        myCardTrickAdapter.setListener(new MyCardTrickAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), MyCardTrickActivity.class);
                // The ContentBean is sent as a Serializable extra, which
                // MyCardTrickActivity.initData reads back under the same key.
                intent.putExtra("card", contentBeanList.get(position));
                skipActivity(intent);
            }
        });
    }

    @Override
    public void onFindByUserSuccess(MerchantCardType merchantCardType) {
        // Appends rather than replaces, so each successful load adds to the cards already shown.
        contentBeanList.addAll(merchantCardType.getContent());
        myCardTrickAdapter.notifyDataSetChanged();
        // The empty view is shown only while no card has loaded.
        llNoData.setVisibility(contentBeanList.size() == 0 ? android.view.View.VISIBLE : android.view.View.GONE);

    }

    @Override
    public void onFindByUserFailed(String error) {
        // On failure, cards loaded earlier stay in the list, and the empty view appears only if
        // there are none.
        CustomToast.makeText(error);
        llNoData.setVisibility(contentBeanList.size() == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
