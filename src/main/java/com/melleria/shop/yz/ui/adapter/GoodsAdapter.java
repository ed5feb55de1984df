/*
 * Shows product cards with a name, a reduction tag, a positive-rating percentage, the sale price,
 * a struck-through original price, a discount label and the main image. Cards whose status is
 * "online" open the product through onItemClick. For any other status, the card shows the rlError
 * layout and loses its click, while the delete text stays active on every card. Both callbacks go
 * to an onClickItemListener set through setOnClickItemListener and receive the position captured
 * at bind time.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.Commodity;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.TextHelp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {
    Context context;
    List<Commodity> commodities = new ArrayList<>();
    /**
     * May be null; taps are ignored until a listener is set.
     */
    onClickItemListener listener;
    public GoodsAdapter(Context context, List<Commodity> commodities){
        this.context = context;
        this.commodities = commodities;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context,R.layout.item_goods,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        Commodity commodity = commodities.get(position);
        // A null entry is skipped, and the holder's views stay as they were.
        if(commodity == null){
            return;
        }
        viewHolder.tvGoodsName.setText(TextHelp.getString(commodity.getCommodityName()));
        // Visibility and text both follow the same isIsReduce flag, so the tag appears only
        // together with its label.
        viewHolder.tvDiscountType.setVisibility(commodity.isIsReduce() ? View.VISIBLE : View.GONE);
        if(commodity.isIsReduce()){
            viewHolder.tvDiscountType.setText("限时满减");
        }

        // This message is set on every card, whatever its status.
        viewHolder.tvMsg.setText("商品已过期");
        viewHolder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    // Fires for any card, online or not, so items that are no longer available can
                    // still be removed.
                    listener.onItemDelClick(position);
                }
            }
        });
        // intValue drops the fraction, so a rating of 96.7 shows as 96%, and a value of zero is
        // shown as 100%.
        BigDecimal favourable = new BigDecimal(commodity.getFavourable());
        viewHolder.tvComment.setText((favourable.intValue() == 0 ? 100 : favourable.intValue())+"%好评");
        viewHolder.tvGoodsPrice.setText(TextHelp.RMB + commodity.getPriceSale());
        // Only a discount below 10 shows the label; for example, a discount of 8 shows 8 followed
        // by 折, while 10 or more hides the label.
        viewHolder.tvDiscountRatio.setVisibility(commodity.getDiscount() < 10 ? View.VISIBLE : View.GONE);
        // The original price is always shown and struck through, even when there is no discount.
        viewHolder.tvOriginalPrice.setVisibility(View.VISIBLE);
        viewHolder.tvOriginalPrice.setText(TextHelp.RMB + commodity.getPriceOriginal());
        viewHolder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if(commodity.getDiscount() < 10){
            viewHolder.tvDiscountRatio.setText(commodity.getDiscount()+"折");
        }
        // The comparison is exact and case-sensitive, so only the literal "online" counts as
        // available.
        if("online".equals(TextHelp.getString(commodity.getCommodityStatus()))){
            viewHolder.rlError.setVisibility(View.GONE);
            viewHolder.cvGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.onItemClick(position);
                    }
                }
            });
        }else {
            viewHolder.rlError.setVisibility(View.VISIBLE);
            // Removing the listener matters for recycled cards, which would otherwise still open a
            // product that is no longer online.
            viewHolder.cvGoods.setOnClickListener(null);
        }
        Glide.with(context).load(BlankUtil.getString(commodity.getMainUrl())).into(viewHolder.ivGoods);
    }

    @Override
    public int getItemCount() {
        return commodities == null ? 0 : commodities.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        CardView cvGoods;
        ImageView ivGoods;
        TextView tvGoodsName, tvDiscountType, tvComment, tvGoodsPrice,
                tvDiscountRatio, tvOriginalPrice,tvMsg,tvDel;
        RelativeLayout rlError;
        public ViewHolder(@NonNull View view) {
            super(view);
            cvGoods = view.findViewById(R.id.cvGoods);
            ivGoods = view.findViewById(R.id.ivGoods);
            tvGoodsName = view.findViewById(R.id.tvGoodsName);
            tvDiscountType = view.findViewById(R.id.tvDiscountType);
            tvComment = view.findViewById(R.id.tvComment);
            tvGoodsPrice = view.findViewById(R.id.tvGoodsPrice);
            tvDiscountRatio = view.findViewById(R.id.tvDiscountRatio);
            tvOriginalPrice = view.findViewById(R.id.tvOriginalPrice);
            rlError = view.findViewById(R.id.rlError);
            tvMsg = view.findViewById(R.id.tvMsg);
            tvDel = view.findViewById(R.id.tvDel);
        }
    }

    public void setOnClickItemListener(onClickItemListener listener){
        this.listener = listener;
    }
    public interface onClickItemListener{
        void onItemClick(int position);
        void onItemDelClick(int position);
    }
}
