/*
 * Binds second-level category entries to tiles, each showing an image loaded with Glide and a text
 * label, and reports a tap on a tile by its position. The list passed to the constructor is used
 * directly as the data source, so its size sets the item count, and changes to it show only after
 * the caller notifies this adapter. Tap handling uses GoodsAdapter's listener type.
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
import com.melleria.shop.yz.entity.Category;
import com.melleria.shop.yz.util.BlankUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * - @Description:二级分类RecyclerView适配器
 */
public class Category2Adapter extends RecyclerView.Adapter<Category2Adapter.ViewHolder> {
    Context context;
    List<Category.DataBean.ChildrenBeanX> childrenBeans = new ArrayList<>();
    /**
     * Shares GoodsAdapter's listener type, so one implementation can serve both adapters; only its
     * onItemClick is called here.
     */
    GoodsAdapter.onClickItemListener listener;

    public Category2Adapter(Context context, List<Category.DataBean.ChildrenBeanX> childrenBeans) {
        this.context = context;
        this.childrenBeans = childrenBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_category2, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The item is looked up by the position given at bind time, and that same captured
        // position is what a later tap reports.
        final Category.DataBean.ChildrenBeanX child = childrenBeans.get(position);
        Glide.with(context).load(BlankUtil.getString(child.getImageUrl())).into(holder.ivCategory);
        holder.tvCategory.setText(BlankUtil.getString(child.getLabel()));
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tile is tapped, so it may be set after the rows
                // have bound.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return childrenBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCategory;
        TextView tvCategory;
        RelativeLayout rlRoot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.rlRoot);
            ivCategory = itemView.findViewById(R.id.ivCategory);
            tvCategory = itemView.findViewById(R.id.tvCategory);
        }
    }

    public void setOnClickItemListener(GoodsAdapter.onClickItemListener listener) {
        this.listener = listener;
    }

    public interface onClickItemListener {
        void onItemClick(int position);
    }
}
