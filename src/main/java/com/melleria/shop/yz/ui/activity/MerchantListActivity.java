/*
 * Runs a merchant card search for the name passed in the "name" extra and lists the results.
 * initData builds the query, adds longitude and latitude when a location was saved in preferences,
 * and hands it to MerchantCardPresenter. Its callbacks fill contentBeans, update the paging
 * counters and the refresh layout inherited from BaseRecyclerActivity, and toggle the empty-state
 * view. Tapping a card or one of its faces opens CardDetailsActivity.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseRecyclerActivity;
import com.melleria.shop.yz.entity.CardTrickBean;
import com.melleria.shop.yz.entity.MerchantBean;
import com.melleria.shop.yz.entity.MerchantCard;
import com.melleria.shop.yz.presenter.MerchantCardPresenter;
import com.melleria.shop.yz.presenter.impl.MerchantCardPresenterImpl;
import com.melleria.shop.yz.ui.adapter.MerchantAdapter;
import com.melleria.shop.yz.ui.widget.itemDecorations.HomeSpaceItemDecoration;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantListActivity extends BaseRecyclerActivity implements MerchantCardPresenter.View {

    MerchantAdapter merchantAdapter;
    List<CardTrickBean> contentBeans = new ArrayList<>();
    MerchantCardPresenter merchantCardPresenter;

    @Override
    protected void initData() {
        super.initData();
        setBackgroundColor(R.color.background_color_efefef);
        String merchantName = getIntent().getStringExtra("name");
        // The adapter is created before the name check, so it exists for initListener even when no
        // search runs.
        merchantAdapter = new MerchantAdapter(getContext(), contentBeans);
        if (TextHelp.isNull(merchantName)) return;
        setTitleName("搜索“" + merchantName + "”");
        rcvList.setAdapter(merchantAdapter);
        rcvList.addItemDecoration(new HomeSpaceItemDecoration(20,30));
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        Map<String, String> params = new HashMap<>();
        params.put("merchantName", merchantName);
        // The saved location is JSON stored under "itudeJson". When nothing is stored, the default
        // "" leaves the query without coordinates.
        String itudeJson = (String) SPUtils.get(this, "itudeJson", "");
        if (!TextHelp.isNull(itudeJson)) {
            MerchantBean merchantBean = new Gson().fromJson(itudeJson, MerchantBean.class);
            // Concatenating with "" turns the coordinates into the strings the parameter map
            // needs.
            params.put("longitude", "" + merchantBean.getLongitude());
            params.put("latitude", "" + merchantBean.getLatitude());
        }
        merchantCardPresenter = new MerchantCardPresenterImpl(this);
        merchantCardPresenter.findMerchantCard(params, 1);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initListener() {
        super.initListener();
        merchantAdapter.setOnItemClickListener(new MerchantAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // i indexes contentBeans, the same list the adapter shows.
                CardTrickBean cardTrickBean = contentBeans.get(i);
                Intent intent = new Intent(getContext(), CardDetailsActivity.class);
                intent.putExtra("cardId", cardTrickBean.getId());
                intent.putExtra("from", "merchant");
                startActivity(intent);
            }

            @Override
            public void onItemCardFaceClick(int i, CardTrickBean.CardFaceListBean cardFaceListBean) {
                CardTrickBean cardTrickBean = contentBeans.get(i);
                Intent intent = new Intent(getContext(), CardDetailsActivity.class);
                intent.putExtra("cardId", cardTrickBean.getId());
                intent.putExtra("from", "merchant");
                // Sends the same extras as a plain item tap, plus the id of the tapped face.
                intent.putExtra("faceId", cardFaceListBean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void findMerchantCardSuccess(MerchantCard merchantCard, int cardType, boolean isLoadMore) {
        // The total page count is updated from every response, whether it came from a refresh or a
        // load-more.
        mTotalPages = merchantCard.getTotalPages();
        // A load-more appends its results and advances the page, for example from 1 to 2. A
        // refresh resets the page to 1 and clears the old results before adding the new ones.
        if (isLoadMore) {
            srLayout.finishLoadMore();
            mCurPage++;
        } else {
            srLayout.finishRefresh();
            mCurPage = 1;
            contentBeans.clear();
        }
        contentBeans.addAll(merchantCard.getContent());
        merchantAdapter.notifyDataSetChanged();
        // The empty-state view shows only when the list holds nothing after the merge.
        llNoData.setVisibility(TextHelp.isNull(contentBeans)?View.VISIBLE:View.GONE);
    }

    @Override
    public void findMerchantCardFailed(String msg) {
        // The failure callback does not say which kind of request failed, so both spinners are
        // stopped. Results already shown are kept.
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        llNoData.setVisibility(TextHelp.isNull(contentBeans)?View.VISIBLE:View.GONE);
    }
}
