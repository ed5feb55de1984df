/*
 * Shows withdrawal records as three-row cards with the account holder, bank, card number, signed
 * amount, status label and creation date. The status string picks both the label and its text
 * colour.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.TixianBean;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.util.Date;
import java.util.List;

public class TixianAdapter extends RecyclerView.Adapter<TixianAdapter.ViewHolder> {
    Context context;
    List<TixianBean.ContentBean> contentBeanList;

    public TixianAdapter(Context context,List<TixianBean.ContentBean> contentBeanList) {
        this.context = context;
        // The caller's list is held directly, and getItemCount reads its current size.
        this.contentBeanList = contentBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(context, R.layout.item_tixian, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        TixianBean.ContentBean bean = contentBeanList.get(i);
        viewHolder.tvItem11.setText(TextHelp.getString(bean.getBankUserName()));
        String status = TextHelp.getString(bean.getStatus());
        // "unaudited" shows the waiting label and "success" shows the success label. Any other
        // value falls through to the failure label.
        viewHolder.tvItem12.setText(status.equals("unaudited")?"等待审核":status.equals("success")?"提现成功":"提现失败");
        // Only "success" gets the tx_success colour. Every other status, including "unaudited",
        // uses tx_failed.
        viewHolder.tvItem12.setTextColor(context.getResources().getColor(TextHelp.getString(bean.getStatus()).equals("success")?R.color.tx_success:R.color.tx_failed));
        viewHolder.tvItem21.setText(TextHelp.getString(bean.getBankName()));
        // The amount is prefixed with "-" to show money leaving the balance.
        viewHolder.tvItem22.setText("-"+TextHelp.getNum(bean.getWithdrawalAmout()));
        viewHolder.tvItem31.setText(TextHelp.getString(bean.getBankCard()));
        // createDate is read as epoch milliseconds and shown as a date only, for example
        // "2020-01-31"-style output with no time part.
        viewHolder.tvItem32.setText(DateUtils.format(new Date(bean.getCreateDate()),"yyyy-MM-dd"));
    }

    @Override
    public int getItemCount() {
        return contentBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem11;
        TextView tvItem12;
        TextView tvItem21;
        TextView tvItem22;
        TextView tvItem31;
        TextView tvItem32;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItem11 = itemView.findViewById(R.id.tvItem11);
            tvItem12 = itemView.findViewById(R.id.tvItem12);
            tvItem21 = itemView.findViewById(R.id.tvItem21);
            tvItem22 = itemView.findViewById(R.id.tvItem22);
            tvItem31 = itemView.findViewById(R.id.tvItem31);
            tvItem32 = itemView.findViewById(R.id.tvItem32);
        }
    }
}
