/*
 * Shows a grid of menu entries, each with a thumbnail and a title. A tap on an entry's layout is
 * reported to an onClickItemListener through onLikeItemClick, along with that entry's position.
 * Entries come from the ContentsBean list given to the constructor, and a null list shows nothing.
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
import com.melleria.shop.yz.entity.Block;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {
    Context context;
    List<Block.DataBean.BlocksBean.ContentsBean> dataBeans = new ArrayList<>();
    /**
     * May be null; taps are ignored until setOnClickItemListener supplies one.
     */
    onClickItemListener listener;
    public GridAdapter(Context context, List<Block.DataBean.BlocksBean.ContentsBean> dataBeans){
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_menu_grid, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        Block.DataBean.BlocksBean.ContentsBean dataBean = dataBeans.get(position);
        // When the thumbnail is empty, the ImageView is cleared so it does not keep whatever
        // it held before.
        if(!TextHelp.isNull(dataBean.getThumbnail())){
            Glide.with(context).load(dataBean.getThumbnail()).into(viewHolder.imageView);
        } else {
            Glide.with(context).load((String) null).into(viewHolder.imageView);
        }
        viewHolder.tvName.setText(TextHelp.getString(dataBean.getTitle()));
        // The whole cell layout is the tap target, so a tap on either the image or the title
        // counts; position is the value captured at bind time.
        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLikeItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells.
        return dataBeans != null ? dataBeans.size() : 0;
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll;
        ImageView imageView;
        TextView tvName;
        public ViewHolder(@NonNull View view) {
            super(view);
            ll = view.findViewById(R.id.ll);
            imageView = view.findViewById(R.id.ivImage);
            tvName = view.findViewById(R.id.tvItemName);
        }
    }
    public void setOnClickItemListener(onClickItemListener listener){
        this.listener = listener;
    }
    public interface onClickItemListener{
        /**
         * Called on every tap of a cell, with that cell's position in the list passed to the
         * constructor.
         */
        void onLikeItemClick(int position);
    }
}
