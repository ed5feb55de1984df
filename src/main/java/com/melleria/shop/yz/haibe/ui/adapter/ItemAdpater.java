/*
 * Shows a fixed array of strings as clickable rows and reports the tapped index to an optional
 * listener set through setOnItemClickListener. The row count and the labels come from the same
 * array, so an index i in a callback matches key[i].
 */
package com.melleria.shop.yz.haibe.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;

public class ItemAdpater extends RecyclerView.Adapter<ItemAdpater.ViewHolder> {

    String[] key;
    Context context;

    public ItemAdpater(Context context, String[] key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_rcv_items, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each bind attaches a new listener, replacing the one left from the holder's previous
        // row, so a tap reports the position of the current binding.
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        holder.tvItem.setText(key[position]);
    }

    @Override
    public int getItemCount() {
        // The array must be non-null, and its length is the row count.
        return key.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRoot;
        TextView tvItem;

        public ViewHolder(View itemView) {
            super(itemView);
            rlRoot = (RelativeLayout) itemView.findViewById(R.id.rlRoot);
            tvItem = (TextView) itemView.findViewById(R.id.tvItem);
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
