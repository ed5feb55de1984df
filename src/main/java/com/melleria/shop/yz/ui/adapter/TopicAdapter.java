/*
 * Shows Topic entries as cards with an image, name, optional description, a promotion badge chosen
 * by topic type, a remaining-time label and an optional card tag. The constructor fixes every
 * image's height to 60% of the given screen height. Card taps go to an optional listener with the
 * bound index.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.Topic;
import com.melleria.shop.yz.util.TextHelp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {
    Context context;
    /**
     * Image height in pixels applied on every bind. A value of 0 leaves the layout's own height.
     * For example, a screen height of 1920 gives (int)(1920 * 0.6) = 1152.
     */
    int height = 0;
    List<Topic> topics = new ArrayList<>();
    OnItemClick listener;

    public TopicAdapter(Context context, int screenHeight, List<Topic> topics) {
        this.context = context;
        height = (int) (screenHeight * 0.6);
        this.topics = topics;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(context, R.layout.item_topic, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        Topic topic = topics.get(i);
        Glide.with(context).load(TextHelp.getString(topic.getTopicImageUrl())).into(holder.ivGoods);
        holder.tvName.setText(TextHelp.getString(topic.getTopicName()));
        holder.tvDesc.setText(TextHelp.getString(topic.getTopicIntroduce()));
        // The description row collapses when there is no introduction text, so empty cards don't
        // keep a blank line.
        holder.tvDesc.setVisibility(TextHelp.isNull(topic.getTopicIntroduce()) ? View.GONE : View.VISIBLE);
        // The topic type must not be null, because switching on a null String throws. A type other
        // than the three listed leaves the badge as the recycled holder last had it.
        switch (topic.getTopicType()) {
            case "ordinary":
                // A discount of 10 means no discount, so the badge is hidden. For example, 8 shows
                // "8折优惠".
                if (10 != topic.getDiscount()) {
                    holder.tvDiscountRatio.setVisibility(View.VISIBLE);
                    holder.tvDiscountRatio.setText(topic.getDiscount() + "折优惠");
                } else {
                    holder.tvDiscountRatio.setVisibility(View.GONE);
                }

                break;
            case "promotion":
                holder.tvDiscountRatio.setVisibility(View.GONE);
                break;
            case "reduce":
                holder.tvDiscountRatio.setVisibility(View.VISIBLE);
                // Both amounts are truncated by intValue, so 100 and 20.5 give "满100减20".
                BigDecimal bigDecimal = new BigDecimal(topic.getFullLimite());
                BigDecimal bigDecimal2 = new BigDecimal(topic.getReduce());

                holder.tvDiscountRatio.setText("满" + bigDecimal.intValue() + "减" + bigDecimal2.intValue());

                break;
        }

        long currentTime = System.currentTimeMillis();
        // The gap is taken as an absolute value, then split into whole days or, under one day,
        // whole hours. For example, an offline date 30 hours ahead gives 108,000,000 ms, which is
        // day 1 and "剩余1天". An offline date 5 hours ahead gives day 0 and "剩余5小时".
        long time = Math.abs(currentTime - topic.getTopicOffLineDate());
        // 1000 * 3600 * 24 = 86,400,000 fits in an int, so the divisor does not overflow.
        int day = (int) (time / (1000 * 3600 * 24));
        if (day == 0) {
            int hour = (int) (time / (1000 * 3600));
            holder.tvOffline.setVisibility(View.VISIBLE);
            holder.tvOffline.setText("剩余" + hour + "小时");
        } else {
            // time equals currentTime when the offline date is 0, and in that case the label is
            // hidden, though its text is still set.
            if (currentTime == time) {
                holder.tvOffline.setVisibility(View.GONE);
            } else {
                holder.tvOffline.setVisibility(View.VISIBLE);
            }

            holder.tvOffline.setText("剩余" + day + "天");
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(i);
                }
            }
        });

        // The card tag shows only when the topic has a card list that TextHelp.isNull does not
        // report as empty.
        holder.tvCard.setVisibility(TextHelp.isNull(topic.getTopicCardList()) ? View.GONE : View.VISIBLE);

        if (height != 0) {
            // The cast requires the image's parent in item_topic to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ivGoods.getLayoutParams();
            params.height = height;
            holder.ivGoods.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;
        TextView tvDiscountRatio;
        TextView tvCard;
        TextView tvName;
        TextView tvDesc;
        TextView tvOffline;
        CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.ivGoods);
            cardView = itemView.findViewById(R.id.cardView);
            tvName = itemView.findViewById(R.id.tvName);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvDiscountRatio = itemView.findViewById(R.id.tvDiscountRatio);
            tvCard = itemView.findViewById(R.id.tvCard);
            tvOffline = itemView.findViewById(R.id.tvOffline);
        }
    }

    public interface OnItemClick {
        void onItemClick(int index);
    }

    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }
}
