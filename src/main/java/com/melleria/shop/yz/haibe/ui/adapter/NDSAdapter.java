/*
 * Lists star trade offers. Each row shows a unit price ending in "CNY", a total price after a yen
 * sign, a star amount ending in "SHL" and icons for the accepted payment types. Tapping a row's
 * buy button reports its position to a listener set through setOnItemClickListener. The list
 * passed to the constructor is held directly, and its size is the row count.
 */
package com.melleria.shop.yz.haibe.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.TradeStarBean;
import com.melleria.shop.yz.util.FormatUtil;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.TextHelp;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class NDSAdapter extends RecyclerView.Adapter<NDSAdapter.ViewHolder> {

    Context context;

    /**
     * Field initializers run before this body, so this assignment replaces the empty list declared
     * below the constructor.
     */
    public NDSAdapter(Context context, List<TradeStarBean.DataBean.ContentBean> list) {
        this.context = context;
        dataBeans = list;
    }

    List<TradeStarBean.DataBean.ContentBean> dataBeans = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_star, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TradeStarBean.DataBean.ContentBean contentBean = dataBeans.get(position);
        // Both prices go through NullUtil.getString with "0.00" as the second argument before they
        // are formatted and shown.
        holder.tv_unitPrice.setText(FormatUtil.formatMoneyString(NullUtil.getString(contentBean.getUnitPrice(), "0.00")) + "CNY");
        holder.tv_totalPrice.setText(Html.fromHtml("&yen") + NullUtil.getString(contentBean.getTotalPrice(), "0.00"));
        // Passes 5 and RoundingMode.DOWN to getBDNum, which rounds toward zero, so no digit is
        // ever rounded up.
        holder.tv_starNum.setText(TextHelp.getBDNum(contentBean.getStarSum(), 5, RoundingMode.DOWN)+"SHL");
        // Each branch sets both icons, because holders are recycled and a row would otherwise keep
        // the visibility of its previous item. "ALL" shows both icons, "WECHAT" and "ALIPAY" show
        // one each, and any other value hides both.
        if ("ALL".equals(NullUtil.getString(contentBean.getCanPayType()))) {
            holder.iv_aliPay.setVisibility(View.VISIBLE);
            holder.iv_wechatPay.setVisibility(View.VISIBLE);
        } else if ("WECHAT".equals(NullUtil.getString(contentBean.getCanPayType()))) {
            holder.iv_aliPay.setVisibility(View.GONE);
            holder.iv_wechatPay.setVisibility(View.VISIBLE);
        } else if ("ALIPAY".equals(NullUtil.getString(contentBean.getCanPayType()))) {
            holder.iv_aliPay.setVisibility(View.VISIBLE);
            holder.iv_wechatPay.setVisibility(View.GONE);
        } else {
            holder.iv_wechatPay.setVisibility(View.GONE);
            holder.iv_aliPay.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, so the reported position comes from the latest
        // binding of this holder.
        holder.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnItemClickListener is called are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl_root;
        TextView tv_unitPrice;
        TextView tv_starNum;
        TextView tv_totalPrice;
        ImageView iv_aliPay;
        ImageView iv_wechatPay;
        TextView tv_buy;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_root = (LinearLayout) itemView.findViewById(R.id.rl_root);
            tv_unitPrice = (TextView) itemView.findViewById(R.id.tv_univalent);
            tv_starNum = (TextView) itemView.findViewById(R.id.tv_num);
            tv_totalPrice = (TextView) itemView.findViewById(R.id.tv_price);
            iv_aliPay = (ImageView) itemView.findViewById(R.id.iv_ali);
            iv_wechatPay = (ImageView) itemView.findViewById(R.id.iv_chat);
            tv_buy = (TextView) itemView.findViewById(R.id.tv_buy);
        }
    }

    /**
     * Stays null until a listener is set; the click handler checks for null before calling it.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
