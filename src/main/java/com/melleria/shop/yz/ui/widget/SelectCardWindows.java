package com.melleria.shop.yz.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.MyCardBean;
import com.melleria.shop.yz.ui.adapter.UseCardAdapter;

import java.math.BigDecimal;
import java.util.List;

/**
 * Bottom popup at checkout listing the cards usable for the order. The user ticks cards; confirm
 * reports the ticked card ids and the sum of their balances, then closes.
 */
public class SelectCardWindows extends BottomPopupView {

    private final int screenHeight;

    public SelectCardWindows(@NonNull Context context, MyCardBean cards, int screenHeight, OnItemClick onItemClick) {
        super(context);
        this.screenHeight = screenHeight;
        UseCardAdapter adapter = new UseCardAdapter(context, cards.getData());
        RecyclerView rcvCards = findViewById(R.id.rcvCards);
        rcvCards.setLayoutManager(new LinearLayoutManager(context));
        rcvCards.setAdapter(adapter);
        findViewById(R.id.tvNoData).setVisibility(adapter.getItemCount() == 0 ? VISIBLE : GONE);
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(adapter.getCardIds(), adapter.getFaceTotal());
            }
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_card;
    }

    @Override
    protected int getMaxHeight() {
        // At most 60% of the given screen height, or of the window when none was given.
        return (int) ((screenHeight > 0 ? screenHeight : XPopupUtils.getWindowHeight(getContext())) * .6f);
    }

    public interface OnItemClick {
        void onItemClick(List<Integer> cardIds, BigDecimal amount);
    }
}
