/*
 * Partial-shadow popup listing freight entries from a FreightBean. The constructor makes both
 * ivClose and v dismiss the popup, fills rcvFare through a FareAdapter laid out as a vertical
 * list, and writes a shipping-rule sentence into tvTip from getManJian and getGuDingFreight.
 */
package com.melleria.shop.yz.ui.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.FreightBean;
import com.melleria.shop.yz.ui.adapter.FareAdapter;

public class FareWindows extends PartShadowPopupView {

    FareAdapter fareAdapter;
    RecyclerView rcvFare;
    FreightBean freightBean;
    TextView tvTip;

    public FareWindows(@NonNull Context context, FreightBean freightBean) {
        super(context);
        this.freightBean = freightBean;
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
        tvTip = (TextView) findViewById(R.id.tvTip);
        rcvFare = (RecyclerView) findViewById(R.id.rcvFare);
        // The adapter gets freightBean's freight list once, at construction; nothing here
        // refreshes it afterwards.
        rcvFare.setAdapter(fareAdapter = new FareAdapter(getContext(), freightBean.getFreightList()));

        rcvFare.setLayoutManager(new LinearLayoutManager(getContext()));
        if (freightBean != null) {
            // The tip is set only when freightBean is non-null, and both amounts are concatenated
            // exactly as returned, without any formatting.
            tvTip.setText("全场满" + freightBean.getManJian() + "元包邮，未满" + freightBean.getGuDingFreight() + "元每单运费20元，除部分大尺寸、超重商品除外");
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_window_fare;
    }

}
