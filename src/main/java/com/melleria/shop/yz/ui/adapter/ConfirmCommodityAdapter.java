/*
 * Shows the items of an order being confirmed, one row per cart entry, with image, name, spec,
 * sale price, struck-through original price and quantity. The list is handed over once through the
 * constructor and is only read afterwards.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.Cart;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 确至订单界面_立即购买的商品
 */
public class ConfirmCommodityAdapter extends RecyclerView.Adapter<ConfirmCommodityAdapter.ViewHolder> {
    Context context;
    /**
     * Starts empty but is replaced by the constructor argument, which may be null; getItemCount
     * treats null as no rows.
     */
    List<Cart.DataBean> carts = new ArrayList<>();

    public ConfirmCommodityAdapter(Context context, List<Cart.DataBean> commodities) {
        this.context = context;
        this.carts = commodities;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the root element's XML layout attributes are not applied.
        return new ViewHolder(View.inflate(context, R.layout.item_confirm, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Cart.DataBean commodity = carts.get(i);
        // Without an image URL, Glide loads null so the recycled view's previous image is cleared.
        if (!TextUtils.isEmpty(commodity.getMainUrl())) {
            Glide.with(context)
                    .load(commodity.getMainUrl())
                    .into(viewHolder.ivCommodityImag);
        } else {
            Glide.with(context)
                    .load((String) null)
                    .into(viewHolder.ivCommodityImag);
        }
        viewHolder.tvCommodityName.setText(BlankUtil.getString(commodity.getCommodityName()));
        viewHolder.tvSp.setText(BlankUtil.getString(commodity.getSpecName()));
        viewHolder.tvGoodsPrice.setText(TextHelp.RMB + commodity.getPriceSale());
        viewHolder.tvOriginalPrice.setText(TextHelp.RMB + commodity.getPriceOriginal());
        // The strike-through marks the original price as replaced by the sale price above it.
        viewHolder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The quantity is prefixed with X, so 3 shows as X3.
        viewHolder.tvNum.setText("X" + commodity.getCommodityNum());
    }

    @Override
    public int getItemCount() {
        return carts == null? 0 : carts.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCommodityImag;
        TextView tvCommodityName;
        TextView tvSp;
        TextView tvGoodsPrice;
        TextView tvOriginalPrice;
        TextView tvNum;

        /**
         * Views are looked up once for each holder and reused on every bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCommodityImag = (ImageView) itemView.findViewById(R.id.ivCommodityImg);
            tvCommodityName = (TextView) itemView.findViewById(R.id.tvCommodityName);
            tvSp = (TextView) itemView.findViewById(R.id.tvSp);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tvGoodsPrice);
            tvOriginalPrice = (TextView) itemView.findViewById(R.id.tvOriginalPrice);
            tvNum = (TextView) itemView.findViewById(R.id.tvNum);
        }
    }
}
