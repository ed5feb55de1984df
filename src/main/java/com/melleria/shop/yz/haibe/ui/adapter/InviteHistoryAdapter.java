/*
 * Shows invite records as a RecyclerView list. Each row loads the invited user's head image with
 * Glide, then shows the star value with a "+" prefix, the user name and the note. The adapter
 * keeps the list passed to its constructor rather than a copy, so the caller updates rows by
 * changing that list and calling a notify method.
 */
package com.melleria.shop.yz.haibe.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.InviteHistory;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.TextHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InviteHistoryAdapter extends RecyclerView.Adapter<InviteHistoryAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor replaces this with the caller's list, which may be null; getItemCount treats
     * null as no rows.
     */
    List<InviteHistory.DataBean.InviteUserListBean> inviteUserListBeans = new ArrayList<>();

    public InviteHistoryAdapter(Context context, List<InviteHistory.DataBean.InviteUserListBean> inviteUserListBeans) {
        this.context = context;
        this.inviteUserListBeans = inviteUserListBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_invite_history, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        InviteHistory.DataBean.InviteUserListBean inviteUserListBean = inviteUserListBeans.get(position);
        // Glide.with(context) ties the request to the adapter's context, and loading into a
        // recycled holder's image view replaces that view's earlier request.
        Glide.with(context).load(NullUtil.getString(inviteUserListBean.getHeadPortraitUrl())).into(holder.civHead);
        // The star value is joined to the prefix as is, e.g. 3 shows as "+3".
        holder.tvPrice.setText("+" + inviteUserListBean.getStarValue());
        holder.tvName.setText(TextHelp.getString(inviteUserListBean.getUserName()));
        holder.tvAddDate.setText(TextHelp.getString(inviteUserListBean.getNote()));

    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so onBindViewHolder is never reached with a null list.
        return inviteUserListBeans == null ? 0 : inviteUserListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civHead;
        TextView tvName;
        TextView tvAddDate;
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            civHead = (CircleImageView) itemView.findViewById(R.id.civ_head);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvAddDate = (TextView) itemView.findViewById(R.id.tvAddDate);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        }
    }
}
