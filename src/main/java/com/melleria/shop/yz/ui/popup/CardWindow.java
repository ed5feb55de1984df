/*
 * Shows a list of CardBean entries in a partial-shadow popup and reports which row was tapped. The
 * constructor looks up views from the popup_window_card layout, attaches a CardAdapter with item
 * spacing and a vertical LinearLayoutManager, and makes both ivClose and the v view dismiss the
 * popup. Row taps pass from the adapter's own callback to the listener set with setOnItemClick, so
 * that listener can be attached after construction.
 */
package com.melleria.shop.yz.ui.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.CardBean;
import com.melleria.shop.yz.ui.adapter.CardAdapter;
import com.melleria.shop.yz.ui.widget.itemDecorations.CardSpaceItemDecoration;

import java.util.List;

public class CardWindow extends PartShadowPopupView {

    RecyclerView rcvCards;
    List<CardBean> cards;
    CardAdapter cardAdapter;
    OnItemClick listener;

    public CardWindow(@NonNull Context context, List<CardBean> cards) {
        super(context);
        this.cards = cards;
        rcvCards = (RecyclerView) findViewById(R.id.rcvCards);
        rcvCards.setAdapter(cardAdapter = new CardAdapter(context,cards));
        rcvCards.addItemDecoration(new CardSpaceItemDecoration(20));
        rcvCards.setLayoutManager(new LinearLayoutManager(context));
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The listener field is read when a row is tapped, not captured here, so a null listener
        // just drops the tap.
        cardAdapter.setOnItemClick(new CardAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                if(listener!=null){
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_window_card;
    }

    /**
     * Caps the popup height at 60% of the window height, truncated to int: a 2000 px window gives
     * 1200.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }

    public void setOnItemClick(OnItemClick listener) {
        this.listener=listener;
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
