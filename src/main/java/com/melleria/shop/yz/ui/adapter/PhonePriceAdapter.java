/*
 * Shows a fixed grid of eight top-up amounts, each paired with a code, and reports the chosen pair
 * to a listener. One shared flag controls both the background of every row and whether taps are
 * delivered. setClick flips that flag and rebinds all rows.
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

public class PhonePriceAdapter extends RecyclerView.Adapter<PhonePriceAdapter.ViewHolder> {
    /**
     * Each row holds a display amount at index 0 and a code at index 1. Both are passed to the
     * listener as strings, and the code is the argument the listener names productCode.
     */
    Object[][] prices = new Object[][]{{10, 10001}, {20, 10002}, {30, 10003}, {50, 10004}, {100, 10005}, {200, 10006}, {300, 10007}, {500, 10008}};
    Context context;
    OnItemClick listener;
    /**
     * Shared by all rows. While false, rows use the unselected background and taps are ignored.
     */
    boolean isClick = false;

    public PhonePriceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(context, R.layout.item_recharge, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvPrice.setText(prices[position][0] + "元");
        holder.tvSalePrice.setText("售价:" + prices[position][0] + "元");
        // All rows get the same background, since the flag is not per row.
        holder.rlRoot.setBackgroundResource(isClick ? R.drawable.shape_item_select_recharge : R.drawable.shape_item_recharge_false);
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && isClick) {
                    listener.onItemClick(prices[position][0].toString(), prices[position][1].toString());
                }
            }
        });
    }

    public void setClick(boolean isClick) {
        this.isClick = isClick;
        // A full data-set refresh is needed because every row's background depends on the flag.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return prices.length;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRoot;
        TextView tvPrice;
        TextView tvSalePrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.rlRoot);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvSalePrice = itemView.findViewById(R.id.tvSalePrice);
        }
    }

    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }

    public interface OnItemClick {
        void onItemClick(String price, String productCode);
    }
}
