/*
 * Shows a list of wallet balance records in a RecyclerView and opens a transaction detail screen
 * when a row is tapped. Each row is bound from a BalanceWalle.RecordListBean: its title, formatted
 * date, and an amount whose sign and color depend on the record type. A click listener copies the
 * record into a WelleBean user balance bean and passes it as the "balanceBean" extra to
 * TransactionDetailActivity. The adapter reads the list it was given on every bind and count, so
 * the caller owns that list and must call the notify methods after changing it.
 */
package com.melleria.shop.yz.haibe.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.BalanceWalle;
import com.melleria.shop.yz.haibe.bean.WelleBean;
import com.melleria.shop.yz.haibe.ui.activity.TransactionDetailActivity;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

public class WalletHistoryAdapter2 extends RecyclerView.Adapter {

    List<BalanceWalle.RecordListBean> contentBeans = new ArrayList<>();
    Context context;
    /**
     * Keeps the caller's list reference in place of the empty ArrayList, and a null list makes
     * getItemCount throw.
     */
    public WalletHistoryAdapter2(Context context, List<BalanceWalle.RecordListBean> contentBeans) {
        this.context = context;
        this.contentBeans = contentBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the inflater does not apply the layout_width and
        // layout_height of item_wallet's root view.
        return new WalletHolder(View.inflate(context, R.layout.item_wallet,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WalletHolder holder1 = (WalletHolder)holder;
        BalanceWalle.RecordListBean contentBean = contentBeans.get(position);
        holder1.tv_title.setText(NullUtil.getString(contentBean.getChangeTitle()));
        holder1.tv_date.setText(DateUtils.formatStr(contentBean.getCreateDate()+""));
        // Only the exact string "add" counts as income. For example, type "add" with amount 12.5
        // shows "+" followed by TextHelp.getBDNum("12.5", 5), while any other type, null included,
        // gets "-".
        holder1.tv_balance.setText(("add".equals(contentBean.getType())?"+":"-")+ TextHelp.getBDNum(contentBean.getAmount()+"",5));
        // Uses the same test as the sign, so income is shown in black_85 and every other type in
        // red_85.
        holder1.tv_balance.setTextColor(context.getResources().getColor("add".equals(contentBean.getType())?R.color.black_85:R.color.red_85));

        holder1.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen takes a balance-list bean, so the record's fields are copied
                // across; the balance is the same getBDNum string shown in the row, but without
                // the sign.
                WelleBean.DataBean.UserBalanceListBean bean = new WelleBean.DataBean.UserBalanceListBean();
                bean.setSno(contentBean.getSerialNumber());
                bean.setBalance(TextHelp.getBDNum(contentBean.getAmount()+"",5));
                bean.setType(contentBean.getType());
                bean.setOrderNo(contentBean.getOrderNo());
                bean.setCreateDate(contentBean.getCreateDate());
                bean.setChangeTitle(contentBean.getChangeTitle());
                Intent intent = new Intent(context, TransactionDetailActivity.class);
                intent.putExtra("balanceBean",bean);
                // The context must be able to start an activity without FLAG_ACTIVITY_NEW_TASK, as
                // an Activity can.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contentBeans.size();
    }

    class WalletHolder extends  RecyclerView.ViewHolder{
        TextView tv_title;
        TextView tv_date;
        TextView tv_balance;
        RelativeLayout rl_root;
        public WalletHolder(View itemView) {
            super(itemView);
            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_balance = (TextView) itemView.findViewById(R.id.tv_balance);
        }
    }
}
