/*
 * Lists the user's posted trades, one row per list element. Each row shows unit price, amount,
 * total price, a fixed type label and the formatted creation time. Each row also has a cancel
 * area, and a click on it passes the row's position to the listener set through
 * setOnItemClickListener. With no listener set, clicks do nothing. The list is kept by reference,
 * so the owner changes it and then notifies the adapter.
 */
package com.melleria.shop.yz.haibe.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.TradeStarBean;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

public class StarFreezeAdapter extends RecyclerView.Adapter<StarFreezeAdapter.ViewHolder> {
    Context context;
    List<TradeStarBean.DataBean.ContentBean> contentBeanLis = new ArrayList<>();

    public StarFreezeAdapter(Context context,List<TradeStarBean.DataBean.ContentBean> contentBeanLis) {
        this.context = context;
        this.contentBeanLis  =contentBeanLis;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context,R.layout.item_starfreeze,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TradeStarBean.DataBean.ContentBean contentBean = contentBeanLis.get(position);
        // Shows the unit price followed by the suffix " CNY".
        holder.tv_unitPrice.setText(NullUtil.getString(contentBean.getUnitPrice() )+ " CNY");
        holder.tv_starNum.setText(TextHelp.getBDNum(contentBean.getTotalStar(),5)+ context.getResources().getString(R.string.shl));
        // NullUtil is given "0.00" as the fallback for the total. The currency sign is decoded
        // from the HTML entity and placed before the amount.
        holder.tv_totalPrice.setText(Html.fromHtml("&yen") + NullUtil.getString(contentBean.getTotalPrice(),"0.00"));
        // Every row gets the same type label; no field of the item decides it.
        holder.tv_type.setText("发布交易");
        holder.tv_time.setText(DateUtils.formatStr(NullUtil.getString(contentBean.getCreateDate())));

        // A new listener is set on every bind. It captures the position passed to that bind, so
        // the reported index is the one the row had when it was last bound.
        holder.rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return contentBeanLis.size();
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stays null until setOnItemClickListener is called. The click handler checks it on every
     * click.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_unitPrice;
        TextView tv_starNum;
        TextView tv_totalPrice;
        TextView tv_type;
        TextView tv_time;
        RelativeLayout rl_cancel;
        public ViewHolder(View itemView) {
            super(itemView);

            rl_cancel = itemView.findViewById(R.id.rl_cancel);

            tv_unitPrice = itemView.findViewById(R.id.tv_unit_price);
            tv_starNum = itemView.findViewById(R.id.tv_star_num);
            tv_totalPrice = itemView.findViewById(R.id.tv_total);
            tv_type = itemView.findViewById(R.id.tv_freeze_type);
            tv_time = itemView.findViewById(R.id.tv_freeze_time);
        }
    }
}
