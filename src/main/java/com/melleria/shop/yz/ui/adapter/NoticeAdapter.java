/*
 * Lists notices as rows with a title, body text and creation time, and forwards row taps to one
 * listener with the row position. Every row loads the same constant remote image; only the text
 * fields come from the notice entries.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.NoticesBean;
import com.melleria.shop.yz.util.TextHelp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {
    Context context;
    List<NoticesBean.ContentBean> dataBeanList = new ArrayList<>();
        OnItemClick listener;
    public NoticeAdapter(Context context, List<NoticesBean.ContentBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new ViewHolder(View.inflate(context,R.layout.item_notice_order,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        NoticesBean.ContentBean dataBean = dataBeanList.get(i);

        // The image address is a constant, so the picture is the same for every notice.
        Glide.with(context)
                .load("http://cdn.example/notice/default.jpg")
                .into(viewHolder.ivCommodityImg);
        viewHolder.tvTitle.setText(TextHelp.getString(dataBean.getTitle()));
        viewHolder.tvDesc.setText(TextHelp.getString(dataBean.getContent()));
        // A new formatter is built on each bind and uses the device's default time zone and
        // locale, giving minute precision with no seconds. DateFormat.format accepts a Date or a
        // Number of epoch milliseconds and throws IllegalArgumentException for anything else,
        // including null.
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm");
        viewHolder.tvDate.setText(simpleDateFormat.format(dataBean.getCreateDate()));
        // The listener is checked at tap time and receives the position captured when the row was
        // bound.
        viewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (listener!= null){
                  listener.onItemClick(i);
              }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Setting a listener again replaces the earlier one.
     */
    public void setOnItemClick(OnItemClick onItemClick){
        listener = onItemClick;
    }
    public interface OnItemClick{
        void onItemClick(int i);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRoot;
        ImageView ivCommodityImg;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvDate;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlRoot = (RelativeLayout) itemView.findViewById(R.id.rlRoot);
            ivCommodityImg = (ImageView) itemView.findViewById(R.id.ivCommodityImg);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvDesc = (TextView) itemView.findViewById(R.id.tvDesc);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
        }
    }
}
