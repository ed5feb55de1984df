/*
 * Shows AgentBean.ContentBean records as item_agent rows with the merchant name, the pay date and
 * the divided amount, and handles no taps. The name and amount pass through TextHelp helpers, and
 * the date goes through DateUtils.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.AgentBean;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.util.Date;
import java.util.List;

public class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.ViewHolder> {
    Context context;
    List<AgentBean.ContentBean> contentBeanList;

    public AgentAdapter(Context context, List<AgentBean.ContentBean> contentBeanList) {
        this.context = context;
        this.contentBeanList = contentBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new ViewHolder(View.inflate(context, R.layout.item_agent, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        AgentBean.ContentBean contentBean = contentBeanList.get(i);
        viewHolder.tvName.setText(TextHelp.getString(contentBean.getMerchantName()));
        // The pay date goes to Date(long), so it is read as milliseconds since the epoch and shown
        // as a day only, such as 2-digit month and day after the year.
        viewHolder.tvTime.setText(DateUtils.format(new Date(contentBean.getPayDate()), "yyyy-MM-dd"));
        // The amount is formatted by TextHelp.getNum with 2 and prefixed with "+", marking each
        // row as income.
        viewHolder.tvPrice.setText("+" + TextHelp.getNum(contentBean.getDivideAmout(), 2));

    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the constructor must receive a non-null list.
        return contentBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvPrice = itemView.findViewById(R.id.tvPrice);

        }

        TextView tvName;
        TextView tvTime;
        TextView tvPrice;

    }
}
