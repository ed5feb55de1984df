/*
 * Lists the user's cards in a RecyclerView, one item_mycard row for each entry of the list given
 * to the constructor, showing name, expiry status, face value, balance and number. Row taps report
 * the bound position to an onItemClickListener set through setOnClickItemListener.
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
import com.melleria.shop.yz.entity.MyCard;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

public class MyCardAdapter extends RecyclerView.Adapter<MyCardAdapter.ViewHolder> {
    Context context;
    /**
     * Replaced by the constructor argument, which may be null; getItemCount treats null as an
     * empty list.
     */
    List<MyCard.DataBean> dataBeanList = new ArrayList<>();
    onItemClickListener listener;
    private boolean isShowCheckBox = true ;

    public MyCardAdapter(Context context, List<MyCard.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    public MyCardAdapter(Context context, List<MyCard.DataBean> dataBeanList,boolean isShowCheckBox) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.isShowCheckBox = isShowCheckBox;
    }

    @NonNull
    @Override
    public MyCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MyCardAdapter.ViewHolder viewHolder = new MyCardAdapter.ViewHolder(View.inflate(context, R.layout.item_mycard, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyCardAdapter.ViewHolder viewHolder, int i) {
        MyCard.DataBean dataBean = dataBeanList.get(i);
        viewHolder.tvNmae.setText(TextHelp.getString(dataBean.getCardTypeName()));
        // The gap between now and the expiry is made absolute, then floored to whole days of
        // 86,400,000 ms. For example, 2.5 days ahead gives days = 2.
        long currentTime = System.currentTimeMillis();
        long overTime = Math.abs(currentTime - dataBean.getOverTimeDate());
        int days = (int) (overTime / (1000 * 60 * 60 * 24));
        // Checked first, so any expiry within a day on either side, even a few hours past, shows
        // the about-to-expire text.
        if (days == 0) {
            viewHolder.tvOverdays.setText("即将过期");
        } else if (currentTime == overTime) {
            viewHolder.tvOverdays.setText("剩余期限：" + "无限期");
        } else if (dataBean.getOverTimeDate() < currentTime) {
            viewHolder.tvOverdays.setText("已过期");
        } else {
            viewHolder.tvOverdays.setText("剩余期限：" + days + "天");
        }
        // Face value goes through TextHelp.getNum, while the balance below is printed with
        // String.valueOf.
        viewHolder.tvFace.setText(TextHelp.getNum(dataBean.getFace()) + "元");
        viewHolder.tvBalance.setText("余额"+ String.valueOf(dataBean.getBalance()));
        viewHolder.tvNo.setText("编号：" + TextHelp.getString(dataBean.getCardNo()));

        viewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the position this row had when it was bound.
                    listener.setItemClickListener(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNmae, tvOverdays, tvBalance, tvNo, tvFace;
        RelativeLayout rlRoot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.rlRoot);
            tvNmae = itemView.findViewById(R.id.tvName);
            tvOverdays = itemView.findViewById(R.id.tvOverTimeDate);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            tvNo = itemView.findViewById(R.id.tvCardNo);
            tvFace = itemView.findViewById(R.id.tvFace);
        }
    }


    /**
     * Only one listener is kept; passing null turns the tap callbacks off.
     */
    public void setOnClickItemListener(onItemClickListener listener) {
        this.listener = listener;
    }


    public interface onItemClickListener {
        void setItemClickListener(int position);

    }
}
