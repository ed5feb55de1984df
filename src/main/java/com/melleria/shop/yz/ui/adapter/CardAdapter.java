/*
 * Lists CardBean entries as item_card rows showing the card name, its description and an icon that
 * depends on how the card is obtained. A tap on a row reports its position to the OnItemClick set
 * through setOnItemClick, if one is set at tap time.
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

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.CardBean;
import com.melleria.shop.yz.util.BlankUtil;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {
    Context context;
    List<CardBean> cards;

    public CardAdapter(Context context, List<CardBean> cards) {
        this.context = context;
        this.cards = cards;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new ViewHoloder(View.inflate(context, R.layout.item_card, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHoloder, final int i) {
        ViewHoloder holoder = (ViewHoloder) viewHoloder;
        CardBean cardBean = cards.get(i);
        holoder.tvName.setText(BlankUtil.getString(cardBean.getCardName()));
        holoder.tvDesc.setText(BlankUtil.getString(cardBean.getDescription()));
        // The position captured here is what the listener receives; the listener field is read on
        // each tap.
        holoder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(i);
                }
            }
        });
        // Only a get type of exactly "give" shows want_get_s; any other value, including null,
        // shows want_buy_s, since calling equals on the literal tolerates null.
        holoder.ivWantGet.setImageResource("give".equals(cardBean.getGetType())? R.drawable.want_get_s:R.drawable.want_buy_s);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == cards ? 0 : cards.size();
    }

    /**
     * Holds the four views found once in item_card so binding does no lookups.
     */
    class ViewHoloder extends RecyclerView.ViewHolder {
        public ViewHoloder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            ivWantGet = itemView.findViewById(R.id.ivWantGet);
            rlRoot = itemView.findViewById(R.id.rlRoot);

        }

        TextView tvName;
        TextView tvDesc;
        ImageView ivWantGet;
        RelativeLayout rlRoot;

    }

    OnItemClick listener;

    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }

    public interface OnItemClick {
        void onItemClick(int i);
    }
}
