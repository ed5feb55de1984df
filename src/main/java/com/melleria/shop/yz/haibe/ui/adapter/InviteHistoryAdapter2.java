/*
 * Binds invite reward records to rows: a head image via Glide, the phone, the user name, a
 * formatted reward date, the note and a star value with a "+" prefix. It holds the caller's list
 * directly, so changes to that list show after a notify call.
 */
package com.melleria.shop.yz.haibe.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.InviteRewarBean;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.TextHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InviteHistoryAdapter2 extends RecyclerView.Adapter<InviteHistoryAdapter2.ViewHolder> {

    Context context;
    /**
     * The constructor overwrites this with the caller's list, so the empty initial list is not
     * used once construction ends.
     */
    List<InviteRewarBean.DataBean> dataBeans = new ArrayList<>();

    public InviteHistoryAdapter2(Context context, List<InviteRewarBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_invite_history2, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        InviteRewarBean.DataBean bean = dataBeans.get(position);
        Glide.with(context).load(NullUtil.getString(bean.getHeadPortraitUrl())).into(holder.civHead);
        // tvName shows the phone and tvAddDate shows the user name, so edits to either binding
        // must follow this mapping rather than the view names.
        holder.tvName.setText(TextHelp.getString(bean.getPhone()));
        holder.tvAddDate.setText(TextHelp.getString(bean.getUserName()));
        // The reward date is joined with "" to make text before DateUtils.formatStr receives it,
        // so a numeric timestamp is passed as its decimal digits.
        holder.tvTime.setText(com.melleria.shop.yz.util.DateUtils.formatStr("" + bean.getRewardDate()));
        holder.tvStatus.setText(TextHelp.getString(bean.getNote()));
        // The star value goes through TextHelp.getBDNum with 5 as the second argument, and the
        // result then gets a "+" prefix.
        holder.tvBalance.setText("+" + TextHelp.getBDNum(bean.getStarValue(), 5));

    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the constructor must receive a non-null list.
        return dataBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civHead;
        TextView tvName;
        TextView tvAddDate;
        TextView tvTime;
        TextView tvStatus;
        TextView tvBalance;

        public ViewHolder(View itemView) {
            super(itemView);
            civHead = (CircleImageView) itemView.findViewById(R.id.civ_head);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvAddDate = (TextView) itemView.findViewById(R.id.tvAddDate);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
            tvBalance = (TextView) itemView.findViewById(R.id.tvBalance);
        }
    }
}
