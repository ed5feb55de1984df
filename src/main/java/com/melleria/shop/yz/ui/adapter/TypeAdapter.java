/*
 * Shows merchant type names as a row of tappable items with one selected index. The selected item
 * is drawn disabled. A tap reports the index to the listener and records it as the new selection.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.MerchantType;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {
    /**
     * Index of the selected item, seeded by the constructor. Rows compare against it when bound.
     */
    int postition = 0;
    Context context;
    List<MerchantType.DataBean> dataBeans = new ArrayList<>();
    onClickItemListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(context, R.layout.item_card_type, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLikeItemClick(position);
                    // The new selection is stored only when a listener is set. Nothing is rebound
                    // here, so enabled states change only when rows are next bound, for example
                    // after the caller notifies the adapter.
                    postition = position;
                }
            }
        });
        holder.tvItem.setText(dataBeans.get(position).getName());
        // The selected row is disabled, and a disabled view does not deliver clicks, so tapping
        // the current selection does nothing.
        holder.tvItem.setEnabled(postition != position);
    }

    public TypeAdapter(Context context, int position, List<MerchantType.DataBean> dataBeans) {
        this.context = context;
        this.postition = position;
        this.dataBeans = dataBeans;
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tvItem);
        }
    }

    public interface onClickItemListener {
        void onLikeItemClick(int index);
    }

    public void setOnClickItemListener(onClickItemListener listener) {
        this.listener = listener;
    }
}
