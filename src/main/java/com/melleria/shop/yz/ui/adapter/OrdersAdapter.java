/*
 * Shows a list of OrderBean records as order cards. Each card has a header (time, status label,
 * item count, total), one inflated row per commodity, and up to two action buttons whose labels
 * and visibility depend on the order status string. Taps on the card, the delete button and the
 * action button go to one optional listener with the bound position. The status strings are mapped
 * to labels by two private lookups that return an empty string for null or unknown codes.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.OrderBean;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with the caller's own list object, so later changes
     * the caller makes to that list are what getItemCount and binding read.
     */
    List<OrderBean> orderBeans = new ArrayList<>();
    onClickItemListener listener;

    public OrdersAdapter(Context context, List<OrderBean> orderBeans) {
        this.orderBeans = orderBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The item layout is inflated with no parent, so RecyclerView gives the root its default
        // layout params instead of the ones set on the XML root.
        return new ViewHolder(View.inflate(context, R.layout.item_order, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderBean bean = orderBeans.get(position);
        // createDate is read as epoch milliseconds.
        holder.tvTime.setText(DateUtils.dateToStrLong(new Date(bean.getCreateDate())));
        holder.tvStatus.setText(getStatus(bean.getOrderStatus()));
        // The count is the number of commodity entries, not the sum of their quantities. For
        // example, three entries give "共3件商品", and a list that TextHelp.isNull reports gives 0.
        holder.tvNum.setText("共" + (TextHelp.isNull(bean.getCommodities()) ? 0 : bean.getCommodities().size()) + "件商品");
        holder.tvTotal.setText("合计:" + TextHelp.RMB + bean.getPriceTotal());

        View v;
        TextView tvSp;
        TextView tvCtrl;
        ImageView ivImg;
        TextView tvName;
        TextView tvGoodsPrice;
        TextView originalGoodsPrice;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Holders are recycled, so rows left from the previously bound order must be cleared
        // first. Without this, each rebind would stack more commodity rows into the card.
        holder.llCommodityContainer.removeAllViews();
        // A null commodity list is treated as empty, so the card shows no rows instead of failing.
        for (OrderBean.CommoditiesBean commoditiesBean : bean.getCommodities() == null
                ? new ArrayList<OrderBean.CommoditiesBean>() : bean.getCommodities()) {
            // A new row view is inflated for every commodity on every bind. Rows are not reused.
            v = inflater.inflate(R.layout.item_order_commodity, null);

            tvSp = v.findViewById(R.id.tvSp);
            tvCtrl = v.findViewById(R.id.numberCtrl);
            ivImg = v.findViewById(R.id.ivCommodityImg);
            tvName = v.findViewById(R.id.tvCommodityName);
            tvGoodsPrice = v.findViewById(R.id.tvGoodsPrice);
            originalGoodsPrice = v.findViewById(R.id.tvOriginalPrice);

            tvCtrl.setText("x" + commoditiesBean.getCount());
            Glide.with(context).load(TextHelp.getString(commoditiesBean.getPicture())).into(ivImg);
            tvName.setText(BlankUtil.getString(commoditiesBean.getName()));
            tvSp.setText(BlankUtil.getString(commoditiesBean.getCommoditySpecName()));
            tvGoodsPrice.setText(TextHelp.RMB + commoditiesBean.getSalePrice());
            originalGoodsPrice.setText(TextHelp.RMB + commoditiesBean.getOriginalPrice());
            // The strike-through flag marks the original price as crossed out next to the sale
            // price.
            originalGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.llCommodityContainer.addView(v);
        }
        // The delete button is hidden only for "Paid" and "Shipped". Every other value, including
        // unknown codes, shows it.
        switch (TextHelp.getString(bean.getOrderStatus())) {
            case "Paid":
            case "Shipped":
                holder.tvBtnDel.setVisibility(View.GONE);
                break;
            default:
                holder.tvBtnDel.setVisibility(View.VISIBLE);
        }
        holder.tvBtn.setText(getBtnStatus(bean.getOrderStatus()));

        // The action button is hidden when getBtnStatus gave no label. For example, "Paid" maps to
        // "" and is hidden, while "Pending" maps to "付款" and is shown.
        if (holder.tvBtn.length() == 0) {
            holder.tvBtn.setVisibility(View.GONE);
        } else {
            holder.tvBtn.setVisibility(View.VISIBLE);
        }

        // Each listener captures the position passed to this bind, and a missing listener makes
        // the tap a no-op.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        holder.tvBtnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelClick(position);
                }
            }
        });
        holder.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onBtnClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llRoot;
        LinearLayout llCommodityContainer;
        TextView tvTime;
        TextView tvStatus;
        TextView tvNum;
        TextView tvTotal;
        TextView tvBtn;
        TextView tvBtnDel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llRoot = itemView.findViewById(R.id.llRoot);
            llCommodityContainer = itemView.findViewById(R.id.llCommodityContainer);
            tvTime = itemView.findViewById(R.id.tvOrderTime);
            tvStatus = itemView.findViewById(R.id.tvOrderStatus);
            tvNum = itemView.findViewById(R.id.tvGoodsNum);
            tvTotal = itemView.findViewById(R.id.tvGoodsTotal);
            tvBtn = itemView.findViewById(R.id.tvBtn);
            tvBtnDel = itemView.findViewById(R.id.tvBtnDel);
        }
    }

    /**
     * Maps a status code to its display label. Null input or any code not listed returns "".
     */
    private String getStatus(String orderStatus) {
        if (TextHelp.isNull(orderStatus)) {
            return "";
        }
        switch (orderStatus) {
            case "Pending":
                return "未付款";
            case "Paid":
                return "已付款";
            case "Shipped":
                return "已发货";
            case "Canceled":
                return "已取消";
            case "Finished":
                return "已完成";

            case "NoCommented":
                return "未评论";
            default:
                return "";
        }
    }

    /**
     * Only "Pending", "Shipped" and "NoCommented" produce an action label. The empty result for
     * every other code is what hides the button in onBindViewHolder.
     */
    private String getBtnStatus(String orderStatus) {
        if (TextHelp.isNull(orderStatus)) {
            return "";
        }
        switch (orderStatus) {
            case "Pending":
                return "付款";

            case "Shipped":
                return "确认收货";

            case "NoCommented":
                return "评论";
            default:
                return "";
        }
    }

    public void setOnClickItemListener(onClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the index into the adapter's order list.
     */
    public interface onClickItemListener {
        void onItemClick(int index);

        void onBtnClick(int index);

        void onDelClick(int index);
    }
}
