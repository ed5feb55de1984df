/*
 * Shows one of two histories, chosen by the isBalance flag passed to the constructor: balance
 * changes from the first list, or strength records from the second. The flag decides both the item
 * count and which list onBindViewHolder reads, so the other list is never read. Balance rows open
 * the transaction detail screen with the tapped record. Strength rows set no click handler.
 */
package com.melleria.shop.yz.haibe.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.StrengthsBean;
import com.melleria.shop.yz.haibe.bean.WelleBean;
import com.melleria.shop.yz.haibe.ui.activity.TransactionDetailActivity;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Set once in the constructor. It chooses the list that is counted and bound.
     */
    boolean isBalance = false;
    List<WelleBean.DataBean.UserBalanceListBean> contentBeans = new ArrayList<>();
    List<StrengthsBean.DataBean.ContentBean> strengthsBeans = new ArrayList<>();

    public WalletHistoryAdapter(Context context, List<WelleBean.DataBean.UserBalanceListBean> contentBeans,List<StrengthsBean.DataBean.ContentBean> strengthsBeans, boolean isBalance) {
        this.context = context;
        this.contentBeans = contentBeans;
        this.isBalance = isBalance;
        this.strengthsBeans = strengthsBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WalletHolder(View.inflate(context, R.layout.item_wallet, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WalletHolder viewHolder = (WalletHolder) holder;
        if (isBalance) {
            final WelleBean.DataBean.UserBalanceListBean Bean = contentBeans.get(position);
            viewHolder.tv_title.setText(NullUtil.getString(Bean.getChangeTitle()));
            viewHolder.tv_date.setText(DateUtils.formatStr(Bean.getCreateDate() + ""));
            // Records of type "add" are shown with "+" and the dark colour. Every other type,
            // including null, is shown with "-" and red.
            viewHolder.tv_balance.setText(("add".equals(Bean.getType()) ? "+" : "-") + TextHelp.getBDNum(Bean.getBalance(), 5));
            viewHolder.tv_balance.setTextColor(context.getResources().getColor("add".equals(Bean.getType()) ? R.color.black_85 : R.color.red_85));
            viewHolder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TransactionDetailActivity.class);
                    // The record itself is passed in the Intent under "balanceBean" for the detail
                    // screen.
                    intent.putExtra("balanceBean",Bean);
                    context.startActivity(intent);
                }
            });
        } else {
            StrengthsBean.DataBean.ContentBean Bean = strengthsBeans.get(position);
            viewHolder.tv_title.setText(NullUtil.getString(Bean.getMessage()));
            viewHolder.tv_date.setText(DateUtils.formatStr(Bean.getCreateDate() + ""));
            // Strength records are always shown as gains, with a plus sign.
            viewHolder.tv_balance.setText("+"+Bean.getStrength()+"");
            // The colour is set again on every bind because holders are reused.
            viewHolder.tv_balance.setTextColor(context.getResources().getColor(R.color.black_85));
        }
    }

    @Override
    public int getItemCount() {
        // Follows the same flag as onBindViewHolder, so every bound position is a valid index into
        // the list being read.
        return isBalance ? contentBeans.size() : strengthsBeans.size();
    }

    class WalletHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_root;

        TextView tv_title;
        TextView tv_date;
        TextView tv_balance;

        public WalletHolder(View itemView) {
            super(itemView);
            rl_root = itemView.findViewById(R.id.rl_root);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_balance = itemView.findViewById(R.id.tv_balance);
        }
    }
}
