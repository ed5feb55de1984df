/*
 * Lists the usage records of one shopping card, taking the card id and an optional title from the
 * intent. initData asks the presenter for the records and shares one list between this activity
 * and the adapter. The success callback appends to that list and refreshes the adapter. Tapping a
 * row opens CardUseDetailsActivity for that record. initListener only attaches the tap handler
 * when initData has already created the adapter.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseRecyclerActivity;
import com.melleria.shop.yz.entity.CardCost;
import com.melleria.shop.yz.presenter.CardCostPresenter;
import com.melleria.shop.yz.presenter.impl.CardCostPresenterImpl;
import com.melleria.shop.yz.ui.adapter.CardCostAdapter;
import com.melleria.shop.yz.ui.widget.itemDecorations.ItemDecoration;
import com.melleria.shop.yz.util.DensityUtils;
import com.melleria.shop.yz.util.TextHelp;
import com.melleria.shop.yz.util.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class CardUseHistortyActivity extends BaseRecyclerActivity implements CardCostPresenter.View {
    CardCostPresenter cardCostPresenter;
    /**
     * The adapter is built with this same list, so it is changed in place and then the adapter is
     * notified.
     */
    List<CardCost.DataBean> dataBeanList = new ArrayList<>();
    int cardId = 0;
    CardCostAdapter cardCostAdapter;

    @Override
    protected void initData() {
        super.initData();
        setTitleName("购物卡使用记录");
        cardId = getIntent().getIntExtra("cardId", 0);
        String name = getIntent().getStringExtra("name");
        // With no card id, no presenter or adapter is created, and the default title stays.
        if (cardId == 0)
            return;
        if (!TextHelp.isNull(name)) {
            setTitleName(name);
        }
        setBackgroundColor(R.color.background_color_efefef);
        // 10 dp converted to pixels for this device's density.
        setMTop(DensityUtils.dp2px(this, 10.0f));
        cardCostPresenter = new CardCostPresenterImpl(this);
        cardCostPresenter.findCardCost(cardId);
        cardCostAdapter = new CardCostAdapter(getContext(), dataBeanList);
        rcvList.setAdapter(cardCostAdapter);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvList.addItemDecoration(new ItemDecoration(4, 0));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The adapter is null when initData returned early because cardId was missing.
        if (cardCostAdapter == null)
            return;
        cardCostAdapter.setOnItemClick(new CardCostAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the list the adapter displays, so it matches the tapped
                // row.
                CardCost.DataBean data = dataBeanList.get(position);
                Intent intent = new Intent(CardUseHistortyActivity.this, CardUseDetailsActivity.class);
                // The record's own id goes under "cardId", which makes the detail screen take its
                // findHistorty(cardId) path.
                intent.putExtra("cardId",data.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onFindCardCostSuccess(List<CardCost.DataBean> data) {
        // Each success adds to the items already there; nothing here clears the list.
        dataBeanList.addAll(data);
        cardCostAdapter.notifyDataSetChanged();
        // The empty-state view shows only while the list still has no items.
        llNoData.setVisibility(dataBeanList.size() == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void onFindCardCostFailed(String error) {
        CustomToast.makeText(error);
        // Items already loaded stay after a failure.
        llNoData.setVisibility(dataBeanList.size() == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void loadMoreListener(@NonNull RefreshLayout refreshLayout) {
        super.loadMoreListener(refreshLayout);
    }

    @Override
    public void refreshListener(@NonNull RefreshLayout refreshLayout) {
        super.refreshListener(refreshLayout);
    }
}
