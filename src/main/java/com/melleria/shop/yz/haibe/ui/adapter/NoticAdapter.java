/*
 * Lists notification messages with their content and a formatted creation date. Tapping a message
 * of type "order" opens MyTransactionActivity for its order number, while a tap on any other type
 * does nothing. The caller's list is held directly, and its size is the row count.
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
import com.melleria.shop.yz.haibe.bean.MsgBean;
import com.melleria.shop.yz.haibe.ui.activity.MyTransactionActivity;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticAdapter extends RecyclerView.Adapter<NoticAdapter.ViewHolder> {
    Context context;
    List<MsgBean.DataBean.ContentBean> contentBeans = new ArrayList<>();

    public NoticAdapter(Context context, List<MsgBean.DataBean.ContentBean> list) {
        this.context = context;
        contentBeans = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_notice, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Declared final so the click listener below can read this item.
        final MsgBean.DataBean.ContentBean contentBean = contentBeans.get(position);
        holder.tv_title.setText(NullUtil.getString(contentBean.getContent()));
        // The creation date is joined with "" to make text before DateUtils.formatStr receives it.
        holder.tv_time.setText(DateUtils.formatStr("" + contentBean.getCreateDate()));
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling equals on the literal keeps a null message type from throwing; such a
                // message simply ignores the tap.
                if ("order".equals(contentBean.getMsgType())) {
                    //订单消息跳转到交易界面
                    Intent intent = new Intent(context, MyTransactionActivity.class);
                    // The order number is passed as a string built by concatenation, so a null
                    // order number would arrive as the text "null".
                    intent.putExtra("orderNo", "" + contentBean.getOrderNo());
                    // startActivity runs on the adapter's context without FLAG_ACTIVITY_NEW_TASK,
                    // so the adapter needs an Activity context.
                    context.startActivity(intent);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return contentBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_root;
        TextView tv_title;
        TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
