/*
 * Shows commodities as product rows with an image, name, sale price and promotion label, and
 * forwards row taps to one listener by position. The label is rebuilt on every bind from the
 * commodity's promotion and reduce flags, and it is hidden when neither flag is set.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.Commodity;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

public class NewSendAdapter extends RecyclerView.Adapter<NewSendAdapter.ViewHolder> {
    Context context;
    onClickItemListener listener;
    List<Commodity> newsend = new ArrayList<>();

    public NewSendAdapter(Context context, List<Commodity> newsend) {
        this.context = context;
        this.newsend = newsend;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(context, R.layout.item_new_send, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        Commodity item = newsend.get(i);
        // The main image URL passes through BlankUtil.getString before Glide loads it; no
        // placeholder or error image is set here.
        Glide.with(context).load(BlankUtil.getString(item.getMainUrl())).into(viewHolder.ivGoods);
        viewHolder.tvName.setText(TextHelp.getString(item.getCommodityName()));
        // The price is appended as-is to the RMB prefix, so its text is whatever getPriceSale()
        // converts to.
        viewHolder.tvPrice.setText(TextHelp.RMB + item.getPriceSale());
        viewHolder.llGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNewSendClickListener(i);
                }
            }
        });
        // Clearing first keeps a recycled row from keeping the previous item's label. When both
        // flags are set, the reduce label wins because that check runs second.
        viewHolder.tvTopic.setText("");
        if (item.isPromotion()) {
            viewHolder.tvTopic.setVisibility(View.VISIBLE);
            viewHolder.tvTopic.setText("限时折扣");
        }
        if (item.isReduce()) {
            viewHolder.tvTopic.setVisibility(View.VISIBLE);
            viewHolder.tvTopic.setText("限时满减");
        }
        // Empty text here means neither flag was set, so the label is removed from the layout.
        if (viewHolder.tvTopic.getText().length() == 0) {
            viewHolder.tvTopic.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return newsend.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llGoods;
        ImageView ivGoods;

        TextView tvName;
        TextView tvPrice;
        TextView tvTopic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llGoods = (LinearLayout) itemView.findViewById(R.id.llGoods);
            ivGoods = (ImageView) itemView.findViewById(R.id.ivGoods);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            tvTopic = (TextView) itemView.findViewById(R.id.tvTopic);
        }
    }


    /**
     * Only one listener is kept; a later call replaces it, and null stops tap reporting.
     */
    public void setOnClickItemListener(NewSendAdapter.onClickItemListener onClickItemListener) {
        listener = onClickItemListener;
    }

    public interface onClickItemListener {
        void onNewSendClickListener(int i);
    }
}
