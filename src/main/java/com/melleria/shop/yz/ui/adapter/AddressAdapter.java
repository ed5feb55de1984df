/*
 * Shows a list of UserAddress entries as item_address rows and passes row actions to one
 * AddressListener set through setAddressListener. Binding fills the name, the phone and a combined
 * area and detailed-address text, and ticks the check box from the entry's default flag. It then
 * attaches handlers for the row, edit, delete and check box. Each handler reads the listener field
 * only when tapped, so the listener can be set before or after rows are bound. The list is kept by
 * reference, so the caller must notify the adapter after changing it.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.UserAddress;
import com.melleria.shop.yz.util.BlankUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    Context context;

    public AddressAdapter(Context context, List<UserAddress> contentBeans) {
        this.context = context;
        this.contentBeans = contentBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with a null root means the root attributes of item_address are not turned into
        // layout params here.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address, null));
    }

    /**
     * Field initializers run before the constructor body, so the constructor's argument replaces
     * this default list.
     */
    List<UserAddress> contentBeans = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final UserAddress contentBean = contentBeans.get(position);
        holder.tvAddress.setText(BlankUtil.getStrings(contentBean.getArea(), contentBean.getDetailedAddress()));
        holder.tvName.setText(BlankUtil.getString(contentBean.getUserName()));
        holder.tvTel.setText(BlankUtil.getString(contentBean.getUserPhone()));
        // A recycled holder still carries the listener of the row it showed before, so it is
        // removed first; otherwise setChecked below would fire it and report that earlier row's id
        // as the new default.
        holder.rbCheck.setOnCheckedChangeListener(null);
        holder.rbCheck.setChecked(contentBean.isDefaultAddress());
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Reports the adapter position captured at bind time, not an address id.
                    listener.onItemClick(position);
                }
            }
        });
        holder.tvUpd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onModify(contentBean);

                }
            }
        });
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onDelete(contentBean.getId());

                }
            }
        });
        holder.rbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a change to checked is reported, with the id, so unticking a box sends
                // nothing.
                if (null != listener&&b) {
                    listener.onCheckDefault(contentBean.getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == contentBeans ? 0 : contentBeans.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets text and
     * listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llRoot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llRoot = itemView.findViewById(R.id.llRoot);
            tvName = itemView.findViewById(R.id.tvName);
            tvTel = itemView.findViewById(R.id.tvTel);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvDel = itemView.findViewById(R.id.tvDelete);
            tvUpd = itemView.findViewById(R.id.tvUpdate);
            rbCheck = itemView.findViewById(R.id.rbCheck);

        }

        TextView tvName;
        TextView tvTel;
        TextView tvAddress;
        TextView tvUpd;
        TextView tvDel;
        CheckBox rbCheck;
    }

    private AddressListener listener;

    public void setAddressListener(AddressListener listener) {
        this.listener = listener;
    }

    /**
     * onModify receives the whole entry, onDelete and onCheckDefault receive its getId(), and
     * onItemClick receives the row position.
     */
    public interface AddressListener {
        void onModify(UserAddress contentBean);

        void onDelete(int pid);

        void onCheckDefault(int pid);

        void onItemClick(int pid);
    }

}
