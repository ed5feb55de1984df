/*
 * Shows a fixed set of four recharge amounts, each row displaying the amount and the same amount
 * as a sale price. Tapping a row hands the listener that row's amount and paired code from the
 * table, both as strings.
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

public class OilPriceAdapter extends RecyclerView.Adapter<OilPriceAdapter.ViewHolder> {
    Context context;
    OnItemClick listener;
    /**
     * Each row is {amount, code}; table order is display order, and getItemCount returns the row
     * count, so adding a row adds a list item.
     */
    Object[][]  prices = {{100,20005},
            {200,20002},
            {500,20003},
            {1000,20004},};

    public OilPriceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(context, R.layout.item_recharge, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Both labels use the first column, so the sale price always equals the face amount; e.g.
        // the third row shows "500元" and "售价:500元".
        viewHolder.tvPrice.setText(prices[i][0]+"元");
        viewHolder.tvSalePrice.setText("售价:"+prices[i][0]+"元");
        viewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // toString turns the boxed Integers into text, so tapping the third row sends
                    // "500" and "20003".
                    listener.onItemClick(prices[i][0].toString(),prices[i][1].toString());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return prices.length;
    }

    /**
     * A later call replaces the listener; with none set, taps are ignored.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        listener = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(String i,String code);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRoot;
        TextView tvPrice;
        TextView tvSalePrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlRoot = (RelativeLayout) itemView.findViewById(R.id.rlRoot);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            tvSalePrice = (TextView) itemView.findViewById(R.id.tvSalePrice);
        }
    }
}
