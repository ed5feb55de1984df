/*
 * Lists orders. Each row shows the order date, the status and the first commodity of the order,
 * with its image, name, spec, count, discount price and an original price drawn with
 * strike-through. An unpaid order shows a pay button that reports the row position to the listener
 * set through setOnItemClickListener. Tapping the row opens OrderDetailActivity with the order
 * number. The class extends the raw RecyclerView.Adapter, so binding has to cast the holder to its
 * own ViewHolder.
 */
package com.melleria.shop.yz.haibe.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.OrderBean;
import com.melleria.shop.yz.haibe.ui.activity.OrderDetailActivity;
import com.melleria.shop.yz.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter {

    Context context;
    List<OrderBean.DataBean.ContentBean> contentBeanList = new ArrayList<>();

    public OrderAdapter(Context context, List<OrderBean.DataBean.ContentBean> list) {
        this.context = context;
        contentBeanList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.haibe_item_order, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        final ViewHolder orderHolder = (ViewHolder) holder;
        final OrderBean.DataBean.ContentBean contentBean = contentBeanList.get(position);
        orderHolder.tv_date.setText(NullUtil.getString(contentBean.getOrderDateTime()));
        //判断 状态 如果是未付款 显示付款按钮
        switch (NullUtil.getString(contentBean.getOrderStatus())) {
            case "未付款":
                orderHolder.tv_status_needpay.setVisibility(View.VISIBLE);
                orderHolder.tv_status.setVisibility(View.GONE);
                break;
            case "待发货":
            case "已完成":
            default:
                orderHolder.tv_status_needpay.setVisibility(View.GONE);
                orderHolder.tv_status.setVisibility(View.VISIBLE);
                break;
        }
        // The text is set on every row, including rows where the first branch hid this view.
        orderHolder.tv_status.setText(NullUtil.getString(contentBean.getOrderStatus()));
        // The handler calls the listener field without a null check, so setOnItemClickListener
        // must be called before any pay button can be tapped.
        orderHolder.tv_status_needpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position);
            }
        });

        //商品信息
        // Item views are cleared first because rows are recycled.
        Glide.with(context).load((String) null).into(orderHolder.iv_photo);
        orderHolder.tv_name.setText("");
        orderHolder.tv_spec.setText("");
        orderHolder.tv_num.setText("");
        orderHolder.tv_price.setText("");
        orderHolder.tv_old_price.setText("");
        if (contentBean.getOrderCommodityList() != null) {
            //只显示第一条商品
            OrderBean.DataBean.ContentBean.OrderCommodityListBean commodityListBean;
            // An empty commodity list is treated like a missing one, so the row keeps the cleared
            // views set above.
            if (contentBean.getOrderCommodityList().size()==0){
                commodityListBean=null;
            }else {
                commodityListBean= contentBean.getOrderCommodityList().get(0);
            }
            if (commodityListBean != null){
                Glide.with(context).load(NullUtil.getString(commodityListBean.getPicture())).into(orderHolder.iv_photo);
                orderHolder.tv_name.setText(NullUtil.getString(commodityListBean.getCommodityName()));
                orderHolder.tv_spec.setText(NullUtil.getString(commodityListBean.getCommoditySpecName()));
                // The argument is a concatenation and so never null, e.g. a count of 2 shows "x2".
                orderHolder.tv_num.setText(NullUtil.getString("x" + commodityListBean.getCount()));
                orderHolder.tv_price.setText(NullUtil.getString(commodityListBean.getDiscountPrice()));
                // Puts two spaces around the yen sign and around the original price, and passes
                // "0.00" as the second argument to NullUtil.getString for that price.
                orderHolder.tv_old_price.setText("  " + Html.fromHtml("&yen") + "  " + NullUtil.getString(commodityListBean.getOriginalPrice(), "0.00") + "  ");
                // setFlags replaces the paint's flags with strike-through plus anti-alias. The
                // clearing block above resets only the text, so these flags stay on the view when
                // it is recycled.
                orderHolder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }

        }
        // Opens the detail screen on a tap anywhere in the row. No FLAG_ACTIVITY_NEW_TASK is
        // added, so the adapter's context must be an Activity.
        orderHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderNo", NullUtil.getString(contentBean.getOrderNo()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the constructor must receive a non-null list.
        return contentBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        ImageView iv_photo;
        TextView tv_name, tv_spec, tv_num, tv_price, tv_date, tv_old_price, tv_status,tv_status_needpay;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_commodity);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_spec = (TextView) itemView.findViewById(R.id.tv_spec);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_price = (TextView) itemView.findViewById(R.id.tv_star);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_old_price = (TextView) itemView.findViewById(R.id.tv_old_price);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_status_needpay=(TextView)itemView.findViewById(R.id.tv_status_needpay);
        }
    }

    /**
     * Stays null until set, and only the pay button's click handler reads it.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
