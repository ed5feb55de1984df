/*
 * Lists users invited by the current user, with a partly masked name and phone, a formatted reward
 * time, a total reward and a last reward value. Each row reads one entry from the caller's list,
 * which the adapter holds directly rather than copying. The head image view and the root layout
 * are looked up, but binding never fills them.
 */
package com.melleria.shop.yz.haibe.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.DownUser;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.TextHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyInviteUserAdapter extends RecyclerView.Adapter<MyInviteUserAdapter.ViewHolder> {
    Context context;
    List<DownUser.ContentBean> contentBeanList = new ArrayList<>();

    public MyInviteUserAdapter(Context context, List<DownUser.ContentBean> list) {
        this.context = context;
        contentBeanList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.haibe_item_my_registrar_user, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DownUser.ContentBean contentBean = contentBeanList.get(position);
        // Sets the phone unmasked first. The block below overwrites it whenever TextHelp.isNull
        // does not report the phone as null, so this value only stays when that check fails.
        holder.tvPhone.setText(TextHelp.getString(contentBean.getPhone()));
        // Keeps only the first character of the name, followed by two asterisks, e.g. "Alice"
        // shows as "A**". A missing name clears the view, so a recycled row shows no earlier name.
        if (!TextHelp.isNull(contentBean.getUserName())) {
            holder.tvName.setText(contentBean.getUserName().substring(0, 1) + "**");
        } else {
            holder.tvName.setText("");
        }
        // The reward time is joined with "" to make text, and DateUtils then formats it.
        holder.tvTime.setText(DateUtils.formatStr_MM_dd_HH_mm_ss(contentBean.getRewardTime() + ""));
        if (!TextHelp.isNull(contentBean.getPhone())) {
            // Only an 11-character phone is masked: the first 3 characters, then "****", then
            // the last 4, e.g. 12345678901 shows as 123****8901. Other lengths are shown
            // unmasked, overwriting the value set above.
            if (contentBean.getPhone().length() != 11) {
                holder.tvPhone.setText(TextHelp.getString(contentBean.getPhone()));
            } else {
                holder.tvPhone.setText(contentBean.getPhone().substring(0, 3) + "****" + contentBean.getPhone().substring(7, contentBean.getPhone().length()));
            }
        }

        // Both reward amounts go through TextHelp.getBDNum with 5 as the second argument. Joining
        // the result with "" turns it into the String that setText receives.
        holder.tvTotal.setText("" + TextHelp.getBDNum(contentBean.getTotalReward(), 5));

        holder.tvLast.setText("" + TextHelp.getBDNum(contentBean.getRewardStar(), 5));

    }

    @Override
    public int getItemCount() {
        // The constructor must receive a non-null list, because its size is the row count.
        return contentBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRoot;
        CircleImageView civHead;
        TextView tvTime, tvName, tvPhone, tvTotal, tvLast;

        public ViewHolder(View itemView) {
            super(itemView);
            rlRoot = (RelativeLayout) itemView.findViewById(R.id.rlRoot);
            civHead = (CircleImageView) itemView.findViewById(R.id.civHead);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvPhone = (TextView) itemView.findViewById(R.id.tvPhone);
            tvTotal = (TextView) itemView.findViewById(R.id.tvTotal);
            tvLast = (TextView) itemView.findViewById(R.id.tvLast);

        }
    }
}
