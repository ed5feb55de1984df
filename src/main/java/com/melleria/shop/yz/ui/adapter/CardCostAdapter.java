/*
 * Shows CardCost.DataBean spending records as rows with a timestamp and the amount used, and
 * reports a tapped row's position to the OnItemClick set through setOnItemClick. Binding formats
 * the date and amount on each call; no state is shared across rows beyond the list and the
 * listener.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.CardCost;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CardCostAdapter extends RecyclerView.Adapter<CardCostAdapter.ViewHolder> {
    Context context;
    List<CardCost.DataBean> dataBeanList = new ArrayList<>();

    public CardCostAdapter(Context context, List<CardCost.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new ViewHolder(View.inflate(context, R.layout.item_card_historty, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        CardCost.DataBean dataBean = dataBeanList.get(i);
        // A new formatter is made on every bind, so it is never shared between calls.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The create date is turned into a Long and formatted as milliseconds since the epoch in
        // the device's default time zone, for example as a full date followed by hours, minutes
        // and seconds.
        viewHolder.tvOfferName.setText(dateFormat.format(Long.valueOf(dataBean.getCreateDate())));
        // Shown as a deduction with a yuan suffix; a balance of 12.5 displays as "-12.5元".
        viewHolder.tvMoney.setText("-" + dataBean.getUseBalance() + "元");
        viewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Reports the position captured at bind time, and only if a listener is set
                    // when tapped.
                    listener.onItemClick(i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list must be non-null.
        return dataBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOfferName = itemView.findViewById(R.id.tvOfferName);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            rlRoot = itemView.findViewById(R.id.rlRoot);

        }

        TextView tvOfferName;
        TextView tvMoney;
        RelativeLayout rlRoot;

    }

    OnItemClick listener;

    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }

    public interface OnItemClick {
        void onItemClick(int i);
    }


}
