/*
 * Shows the coupon faces of one card type as list items, each with its face value, an optional
 * fixed label when the adapter is built for new-user coupons, and a minimum-order line. Clicks on
 * an item are not handled here. They are forwarded by position to a single listener that the owner
 * sets.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.CardTrickBean;
import com.melleria.shop.yz.util.TextHelp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券（票）
 */
public class MerchantCardAdapter extends RecyclerView.Adapter<MerchantCardAdapter.ViewHolder>{
    /**
     * The constructor replaces this list with the caller's own list, so adding to or removing from
     * that list changes what is shown.
     */
    List<CardTrickBean.CardFaceListBean> cardFaceListBeans=new ArrayList<>();
    Context context;
    /**
     * Applies to every item in this adapter, not per item.
     */
    boolean isNews;//是否为新用户优惠券
    OnItemClickListener listener;
    public interface OnItemClickListener{
        void onItemClickListener(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
    public MerchantCardAdapter(Context cxt, List<CardTrickBean.CardFaceListBean> beans, boolean isNewCard){
        context = cxt;
        cardFaceListBeans=beans;
        isNews=isNewCard;
    }
    @NonNull
    @Override
    public MerchantCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View nView = View.inflate(context, R.layout.item_card_ticket, null);
        return new MerchantCardAdapter.ViewHolder(nView);
    }

    @Override
    public void onBindViewHolder(@NonNull MerchantCardAdapter.ViewHolder holder, final int position) {
        CardTrickBean.CardFaceListBean bean=cardFaceListBeans.get(position);
        // The face value from the bean is shown as-is.
        holder.tvPrice.setText(bean.getFace());
        if (isNews){//新用户优惠券
            holder.tvItem1.setVisibility(View.VISIBLE);
            holder.tvItem1.setText("仅限新用户");
        }else {
            // GONE rather than INVISIBLE, so the label takes no space.
            holder.tvItem1.setVisibility(View.GONE);
        }
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if (listener!=null){
                    listener.onItemClickListener(position);
                }
            }
        });

        try {
            // TextHelp.getString is given "0" as its fallback. compareTo ignores scale, so "0.00"
            // counts as zero and gets the any-amount text. "50" is nonzero and gets the prefix,
            // "50", then the suffix. Text that BigDecimal cannot parse throws, and the catch
            // leaves tvItem2 unset.
            if (new BigDecimal(TextHelp.getString(bean.getMinOrder(), "0")).compareTo(BigDecimal.ZERO) == 0){//没有使用门槛，是满任意金额可以用
                holder.tvItem2.setText("满任意金额可用");
            }else {
                holder.tvItem2.setText("满"+bean.getMinOrder()+"可用");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return cardFaceListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvPrice,tvItem1,tvItem2;
        LinearLayout llRoot;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llRoot=itemView.findViewById(R.id.llRoot);
            tvPrice=itemView.findViewById(R.id.tvPrice);
            tvItem1=itemView.findViewById(R.id.tvItem1);
            tvItem2=itemView.findViewById(R.id.tvItem2);
        }
    }
}
