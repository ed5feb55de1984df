/*
 * Shows saved receiving addresses in a RecyclerView, one row per ReceiveBean.DataBean, with name,
 * phone, area followed by the detailed address, and a selected marker for the default entry. A tap
 * on a row goes to an OnItemClickListener with the row position. The edit button opens
 * AddressEditorActivity for that entry. The delete and default buttons go to listeners passed at
 * construction, which read the entry's id from the clicked view's tag.
 */
package com.melleria.shop.yz.haibe.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.ReceiveBean;
import com.melleria.shop.yz.haibe.ui.activity.AddressEditorActivity;
import com.melleria.shop.yz.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    Context context;
    View.OnClickListener delListener;
    View.OnClickListener defalutListener;
private OnItemClickListener mOnItemClickListener;
    /**
     * The constructor replaces this list with the caller's list without copying it, so later
     * changes to that list appear after a notify call. It must be non-null because getItemCount
     * calls size on it.
     */
    List<ReceiveBean.DataBean> contentBeans=new ArrayList<>();

    public AddressAdapter(Context context, List<ReceiveBean.DataBean> contentBeans,View.OnClickListener delListener,View.OnClickListener defalutListener) {
        this.context = context;
        this.contentBeans=contentBeans;
        this.delListener=delListener;
        this.defalutListener=defalutListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's root layout attributes from the XML are not
        // resolved against the RecyclerView.
        return new ViewHolder(View.inflate(context, R.layout.item_my_address, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReceiveBean.DataBean contentBean = contentBeans.get(position);
            holder.tv_name.setText(NullUtil.getString(contentBean.getUserName()));
            holder.tv_phone.setText(NullUtil.getString(contentBean.getUserPhone()));
            holder.tv_address.setText(NullUtil.getString(contentBean.getArea())+NullUtil.getString(contentBean.getDetailedAddress()));
            // Only the exact string "yes" marks the default address. Any other value, including
            // null, shows it unselected.
            holder.iv_defalut.setSelected("yes".equals(contentBean.isDefaultAddress()));
            holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called without a null check, so setOnItemClickListener must
                    // be called before a row can be tapped. position is the value captured when
                    // the row was bound.
                    mOnItemClickListener.onItemClick(position);
                }
            });
            holder.ll_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AddressEditorActivity.class);
                    // The whole entry is passed under "bean", and "add" set to false tells the
                    // editor it is editing rather than creating.
                    intent.putExtra("bean",contentBean);
                    intent.putExtra("add",false);
                    context.startActivity(intent);
                }
            });
        // The shared listeners receive no position, so each bind stores the entry's id as the
        // button's tag for them to read. Rebinding a recycled row overwrites that tag.
        if (defalutListener != null) {
            holder.ll_defalut.setTag(contentBean.getId());
            holder.ll_defalut.setOnClickListener(defalutListener);

        }
        if (delListener != null) {
            holder.ll_delete.setTag(contentBean.getId());
            holder.ll_delete.setOnClickListener(delListener);

        }

    }

    @Override
    public int getItemCount() {
        return contentBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_address;
        LinearLayout ll_defalut;
        ImageView iv_defalut;
        TextView tv_update;
        TextView tv_del;
        LinearLayout ll_update;
        LinearLayout ll_delete;


        /**
         * Ids come from item_my_address. tv_phone is found under R.id.tv_tel and tv_del under
         * R.id.tv_delete.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_tel);
            tv_address = itemView.findViewById(R.id.tv_address);
            ll_defalut = itemView.findViewById(R.id.ll_defalut);
            iv_defalut = itemView.findViewById(R.id.iv_defalut);
            tv_update = itemView.findViewById(R.id.tv_update);
            tv_del = itemView.findViewById(R.id.tv_delete);
            ll_update = itemView.findViewById(R.id.ll_update);
            ll_delete = itemView.findViewById(R.id.ll_delete);

        }
    }
}
