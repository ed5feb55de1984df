/*
 * Lists cards with their name, remaining days, balance and number, and an optional toggle icon for
 * picking cards. The picked state of each row is stored in a map keyed by adapter position. Each
 * toggle rebuilds the sum of picked balances from that map. Callers read the picked sum and card
 * ids through getFaceTotal and getCardIds. Because the keys are positions, they match the list
 * passed to the constructor only while that list keeps its order.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.MyCardBean;
import com.melleria.shop.yz.util.TextHelp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UseCardAdapter extends RecyclerView.Adapter<UseCardAdapter.ViewHolder> {
    List<MyCardBean.DataBean> dataBeanList = new ArrayList<>();
    Context context;
    Map<Integer, Boolean> map = new HashMap<>();
    private boolean isShowCheckBox = true;

    public UseCardAdapter(Context context, List<MyCardBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeanList = dataBeans;
    }

    public UseCardAdapter(Context context, List<MyCardBean.DataBean> dataBeans, boolean isShowCheckBox) {
        this.context = context;
        this.dataBeanList = dataBeans;
        this.isShowCheckBox = isShowCheckBox;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_use_card, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The listener below uses this copy, so a click always refers to the position bound here.
        int itemPosition = i;
        MyCardBean.DataBean dataBean = dataBeanList.get(itemPosition);
        viewHolder.tvNmae.setText(TextHelp.getString(dataBean.getCardTypeName()));//卡名
        // Whole days between now and the expiry time, in either direction, with the remainder
        // dropped: 36 hours is 129,600,000 ms, and dividing by 86,400,000 gives 1.
        int days = (int) (Math.abs(System.currentTimeMillis() - dataBean.getOverTimeDate()) / (1000 * 60 * 60 * 24));
        // Less than a full day left truncates to 0, which is shown as 1 day.
        if (days == 0) {
            viewHolder.tvOverdays.setText("剩余期限：1天");
        } else {
            viewHolder.tvOverdays.setText("剩余期限：" + String.valueOf(days) + "天");
        }
        viewHolder.tvBalance.setText("余额" + dataBean.getBalance());
        viewHolder.tvNo.setText("编号：" + TextHelp.getString(dataBean.getCardNo()));//编号
        // A row's first bind stores false so the get on the next lines never returns null, because
        // unboxing a null Boolean would throw.
        if (map.get(itemPosition) == null) {
            map.put(itemPosition, false);
        }
        viewHolder.ivWantGet.setSelected(map.get(i));
        viewHolder.ivWantGet.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
        viewHolder.ivWantGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivWantGet.setSelected(!viewHolder.ivWantGet.isSelected());
                map.put(itemPosition, viewHolder.ivWantGet.isSelected());
                // The total is rebuilt from every picked entry, so unpicking drops that balance:
                // picking balances 50 and 20.5 gives 70.5.
                faceTotal = new BigDecimal(0);
                for (Integer key : map.keySet()) {
                    if (map.get(key)) {
                        faceTotal = faceTotal.add(new BigDecimal(dataBeanList.get(key).getBalance()));
                    }
                }
            }
        });
    }

    public BigDecimal getFaceTotal() {
        return faceTotal;
    }

    /**
     * Stays 0 until the first toggle, because only the click handler changes it.
     */
    BigDecimal faceTotal = new BigDecimal(0);

    /**
     * Returns ids only for positions marked true; rows never bound have no entry. The order
     * follows HashMap key iteration.
     */
    public List<Integer> getCardIds() {
        List<Integer> cardIds = new ArrayList<>();
        for (Integer key : map.keySet()) {
            if (map.get(key)) {
                cardIds.add(dataBeanList.get(key).getId());
            }
        }
        return cardIds;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNmae;
        TextView tvNo;
        TextView tvBalance;
        ImageView ivWantGet;
        TextView tvOverdays;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNmae = itemView.findViewById(R.id.tvName);
            tvOverdays = itemView.findViewById(R.id.tvOverTimeDate);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            tvNo = itemView.findViewById(R.id.tvCardNo);
            ivWantGet = itemView.findViewById(R.id.ivWantGet);
        }
    }
}
