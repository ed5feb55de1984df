/*
 * Lists the user's invalid cards. initData builds the adapter with the screen height and a flag,
 * then asks the presenter for cards with the query map set to isValid false. Results are appended
 * to the list the adapter shares, and an empty-state view shows when nothing came back. Tapping a
 * row opens MyCardTrickActivity with that card.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;

import com.melleria.shop.yz.base.BaseRecyclerActivity;
import com.melleria.shop.yz.entity.MerchantCardType;
import com.melleria.shop.yz.presenter.MerchantCardTypePresenter;
import com.melleria.shop.yz.presenter.impl.MerchantCardTypePresenterImpl;
import com.melleria.shop.yz.ui.adapter.MyCardTrickAdapter;
import com.melleria.shop.yz.ui.widget.itemDecorations.ItemDecoration;
import com.melleria.shop.yz.util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvalidCardActivity extends BaseRecyclerActivity implements MerchantCardTypePresenter.View {


    /**
     * Query parameters passed to findByUser; only the isValid entry is set.
     */
    Map<String, String> map = new HashMap<>();
    MyCardTrickAdapter myCardTrickAdapter;
    MerchantCardTypePresenter merchantCardTypePresenter;
    List<MerchantCardType.ContentBean> contentBeanList = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        setTitleName("失效的卡券");
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The display height in pixels is read here and passed to the adapter's constructor.
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        myCardTrickAdapter = new MyCardTrickAdapter(this, contentBeanList, outMetrics.heightPixels, true);
        rcvList.setAdapter(myCardTrickAdapter);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvList.addItemDecoration(new ItemDecoration(30, 20));
        merchantCardTypePresenter = new MerchantCardTypePresenterImpl(this);
        // The value is the string "false" because the map holds strings only.
        map.put("isValid", "false");
        merchantCardTypePresenter.findByUser(map);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Relies on the adapter that initData has already created.
        myCardTrickAdapter.setListener(new MyCardTrickAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), MyCardTrickActivity.class);
                // The card travels as an intent extra, so ContentBean must be Serializable or
                // Parcelable for this putExtra call to compile.
                intent.putExtra("card", contentBeanList.get(position));
                skipActivity(intent);
            }
        });
    }

    @Override
    public void onFindByUserSuccess(MerchantCardType merchantCardType) {
        contentBeanList.addAll(merchantCardType.getContent());
        myCardTrickAdapter.notifyDataSetChanged();
        // The empty-state view from the base class is shown only when the list is still empty
        // after appending.
        llNoData.setVisibility(contentBeanList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFindByUserFailed(String err) {
        CustomToast.makeText(err);
        // Runs the same check on failure, so a failed first load also shows the empty state.
        llNoData.setVisibility(contentBeanList.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
