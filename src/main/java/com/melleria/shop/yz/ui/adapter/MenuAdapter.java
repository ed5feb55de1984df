/*
 * Lists category names as menu rows and marks one as selected with a red name and a visible
 * underline. The selection is kept in a map from each category's value to 1 (selected) or 0
 * (cleared), with lastId holding the selected value. onBindViewHolder reads the map, and a row
 * click moves the mark and passes the position to the listener.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.Category;
import com.melleria.shop.yz.util.BlankUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    Context context;
    /**
     * A value missing from the map has never been selected or cleared; on bind, this is what makes
     * row 0 the default selection.
     */
    Map<Integer, Integer> map = new HashMap<>();
    List<Category.DataBean> childrenBeanXList = new ArrayList<>();
    private OnItemClick listener;
    private int lastId;

    public MenuAdapter(Context context, List<Category.DataBean> childrenBeanXList) {
        this.context = context;
        this.childrenBeanXList = childrenBeanXList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // 绑定到每个具体的viewHolder中
        Category.DataBean dataBean = childrenBeanXList.get(position);
        viewHolder.tvMenuName.setText(BlankUtil.getString(dataBean.getLabel()));
        // On the first bind of position 0, when its value has no entry, that row is marked and
        // recorded as selected, so the default needs no click.
        if (map.get(dataBean.getValue()) == null) {
            if (position == 0) {
                viewHolder.vMenu.setVisibility(View.VISIBLE);
                viewHolder.tvMenuName.setTextColor(context.getResources().getColor(R.color.meun_color_f5222d));
                lastId = dataBean.getValue();
                map.put(lastId, 1);
            } else {
                viewHolder.vMenu.setVisibility(View.INVISIBLE);
                viewHolder.tvMenuName.setTextColor(context.getResources().getColor(R.color.text_color_000000));
            }
        } else {
            // An entry of 0 means the row was selected before and was cleared by a click on
            // another row.
            if (map.get(dataBean.getValue()) == 0) {
                viewHolder.vMenu.setVisibility(View.INVISIBLE);
                viewHolder.tvMenuName.setTextColor(context.getResources().getColor(R.color.text_color_000000));
            } else {
                viewHolder.vMenu.setVisibility(View.VISIBLE);
                viewHolder.tvMenuName.setTextColor(context.getResources().getColor(R.color.meun_color_f5222d));
            }
        }
        viewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is captured at this bind, and the listener is called before the
                    // selection map is updated.
                    listener.onItemClick(position);
                }
                // The map changes here but no rebind is requested, so the new colors appear only
                // when rows are bound again.
                map.put(lastId, 0);//清上  一条数据
                lastId = dataBean.getValue();
                map.put(lastId, 1);//记录下位置
            }
        });
    }

    @Override
    public int getItemCount() {
        return childrenBeanXList.size();
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        listener = onItemClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRoot;
        TextView tvMenuName;//菜单名
        View vMenu;//下划线

        public ViewHolder(View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.rlRoot);
            tvMenuName = itemView.findViewById(R.id.tvMenuName);//菜单名
            vMenu = itemView.findViewById(R.id.vMenu);
        }
    }
}
