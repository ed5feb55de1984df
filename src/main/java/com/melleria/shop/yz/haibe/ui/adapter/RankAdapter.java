/*
 * Shows a ranking table whose first row is a fixed header and whose other rows each show one entry
 * of the supplied list. Row positions are shifted by one, so row n reads list element n-1, and the
 * item count is the list size plus one. Each data row shows a two-digit rank, a masked name, the
 * balance and the strength. Odd rows have a transparent background and all other rows are white.
 */
package com.melleria.shop.yz.haibe.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.StarRankBean;
import com.melleria.shop.yz.util.NullUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter {
    Context context;

    /**
     * This initial list is replaced by the constructor's list, which is kept by reference. After
     * the caller changes it, the caller must notify the adapter.
     */
    List<StarRankBean.DataBean.StarRankingsListBean> dataBeans = new ArrayList<>();

    public RankAdapter(Context context, List<StarRankBean.DataBean.StarRankingsListBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankAdapter.ViewHolder(View.inflate(context, R.layout.item_rank, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RankAdapter.ViewHolder viewHolder = (RankAdapter.ViewHolder) holder;
        // White is set before the header check, so the header and every even row get it. Without
        // this, a reused holder would keep a transparent background from an earlier odd row.
        viewHolder.rlRoot.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        if (position == 0) {
            viewHolder.tvRank.setText("排名");
            viewHolder.tvName.setText("居民");
            viewHolder.tvNsd.setText("海贝");
            viewHolder.tvEnergy.setText("体力");
            return;
        }
        if (position % 2 != 0) {
            viewHolder.rlRoot.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        // Row 0 is the header, so position 3 reads list index 2.
        StarRankBean.DataBean.StarRankingsListBean dataBean = dataBeans.get(position - 1);
        // Ranks below 10 get a leading zero: position 7 shows "07", and position 12 shows "12".
        viewHolder.tvRank.setText(position < 10 ? "0" + position : position + "");

        StringBuffer sb = new StringBuffer(NullUtil.getString(dataBean.getChinaName()));
        if (sb.length() == 0) {
            viewHolder.tvName.setText("未实名");
        }else {
            // Masks the name. Two characters "AB" become "A*B". Four characters "ABCD" become
            // "A*D", because everything between the first and last character is replaced by one
            // star. A single character is shown unchanged.
            if (sb.length() == 2) {
                sb.insert(1, "*");
            }else if (sb.length() >= 3) {
                sb.replace(1,sb.length()-1,"*");
            }
            viewHolder.tvName.setText(sb);
        }

        try {
            // The balance goes through BigDecimal and then double, so "12.50" is shown as "12.5".
            // If this conversion throws, the strength text on the next line is not set either.
            viewHolder.tvNsd.setText((new BigDecimal(dataBean.getBalance())).doubleValue() + "");
            viewHolder.tvEnergy.setText(dataBean.getStrength() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Adds one row for the header.
        return dataBeans.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRoot;

        TextView tvRank;
        TextView tvName;
        TextView tvNsd;
        TextView tvEnergy;

        public ViewHolder(View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.rl_root);
            tvRank = itemView.findViewById(R.id.tv_rank);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNsd = itemView.findViewById(R.id.tv_nsd);
            tvEnergy = itemView.findViewById(R.id.tv_energy);
        }
    }
}
