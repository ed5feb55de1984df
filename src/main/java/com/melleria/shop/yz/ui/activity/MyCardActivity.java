/*
 * Fills a vertical list with the user's cards from one request made in initData with an empty
 * parameter map. The adapter wraps the cards list itself, so the success callback refills that
 * list in place, notifies the adapter and shows llNoData when nothing came back.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melleria.shop.yz.base.BaseRecyclerActivity;
import com.melleria.shop.yz.entity.MyCard;
import com.melleria.shop.yz.presenter.FindMyCardPresenter;
import com.melleria.shop.yz.presenter.impl.FindMyCardPresenterImpl;
import com.melleria.shop.yz.ui.adapter.MyCardAdapter;
import com.melleria.shop.yz.ui.widget.itemDecorations.ItemDecoration;
import com.melleria.shop.yz.util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the user's cards (name, number, face value, balance, time left), opened from the My
 * tab's card counter.
 */
public class MyCardActivity extends BaseRecyclerActivity implements FindMyCardPresenter.View {

    /**
     * The same list object the adapter was given. It is only cleared and refilled, never replaced,
     * so the adapter keeps seeing it.
     */
    List<MyCard.DataBean> cards = new ArrayList<>();
    MyCardAdapter myCardAdapter;

    @Override
    protected void initData() {
        super.initData();
        setTitleName("我的卡券");
        myCardAdapter = new MyCardAdapter(getContext(), cards);
        rcvList.setAdapter(myCardAdapter);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each card gets a 30 px top gap and 20 px on both sides.
        rcvList.addItemDecoration(new ItemDecoration(30, 20));
        new FindMyCardPresenterImpl(this).findMyCard(new HashMap<>());
    }

    @Override
    public void onFindCardSuccess(MyCard card) {
        // Cleared first, so a repeated answer replaces the list instead of appending to it. A null
        // answer or null data leaves the list empty.
        cards.clear();
        if (card != null && card.getData() != null) {
            cards.addAll(card.getData());
        }
        myCardAdapter.notifyDataSetChanged();
        llNoData.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFindCardFailed(String error) {
        // On failure the list keeps whatever it already showed.
        CustomToast.makeText(error);
    }
}
