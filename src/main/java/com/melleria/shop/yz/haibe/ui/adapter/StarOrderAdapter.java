/*
 * Shows trade orders with a pay-method icon, prices, amount and a status line, and opens the order
 * detail screen when a row is tapped. Orders in the "get" state run a per-row CountDownTimer that
 * shows the time left to pay before the order's deadline. The timer is stored in the ViewHolder
 * and is cancelled when the holder is rebound or detached. When a holder for a "get" order is
 * attached again, a fresh bind restarts it, so each waiting row has at most one running timer. The
 * current user's id is read once from SPUtils in the constructor.
 */
package com.melleria.shop.yz.haibe.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.TradeStarBean;
import com.melleria.shop.yz.haibe.ui.activity.MyTransactionActivity;
import com.melleria.shop.yz.util.DateUtils;
import com.melleria.shop.yz.util.NullUtil;
import com.melleria.shop.yz.util.SPUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class StarOrderAdapter extends RecyclerView.Adapter<StarOrderAdapter.ViewHolder> {
    Context context;
    List<TradeStarBean.DataBean.ContentBean> dataBeans = new ArrayList<>();
    /**
     * Read once from SPUtils in the constructor, with -1 when nothing is stored. The start method
     * uses it to decide the isSheller flag.
     */
    int userId = 0;

    public StarOrderAdapter(Context context, List<TradeStarBean.DataBean.ContentBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
        userId = (int) SPUtils.get(context, "userId", -1);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_starorder, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final TradeStarBean.DataBean.ContentBean contentBean = dataBeans.get(position);
        // Any pay type other than "WECHAT", including null, shows the ivAli icon.
        if ("WECHAT".equals(contentBean.getPayType())) {
            holder.ivAli.setVisibility(View.GONE);
            holder.ivWechat.setVisibility(View.VISIBLE);
        } else {
            holder.ivAli.setVisibility(View.VISIBLE);
            holder.ivWechat.setVisibility(View.GONE);
        }
        // A reused holder may still carry the timer of the order it showed before. That timer is
        // stopped here so it cannot keep writing into this row's time text.
        if (holder.mTimer != null) {
            holder.mTimer.cancel();
            holder.mTimer = null;
        }

        holder.tvUnitPrice.setText(NullUtil.getString(contentBean.getUnitPrice()) + " CNY");
        holder.tvStarNum.setText(TextHelp.getBDNum(contentBean.getStarSum(),5, RoundingMode.DOWN) + " SHL");
        holder.tvTotalPrice.setText(Html.fromHtml("&yen") + NullUtil.getString(contentBean.getTotalPrice()));
        String status = NullUtil.getString(contentBean.getStatus());
        // Maps the status text to a case number. An unknown status leaves -1, and "up" maps to 5;
        // both reach the default branch below.
        int dataStatus = -1;
        switch (status) {
            case "buy_paid"://买家付款
                dataStatus = 1;
                break;
            case "sell_chk"://卖家放量
                dataStatus = 2;
                break;
            case "done"://完成
                dataStatus = 3;
                break;
            case "cancel"://取消
                dataStatus = 4;
                break;
            case "up"://待上架
                dataStatus = 5;
                break;
            case "get":
                dataStatus = 0;
                break;
        }
        switch (dataStatus) {
            case 0:
                holder.tvStatus.setText("等待付款");
                long presentTime = System.currentTimeMillis();//当前时间毫秒数
                // The deadline is in epoch milliseconds, and the timer length is the deadline
                // minus now. When that length is zero or negative, CountDownTimer calls onFinish
                // at once, so an expired order shows the timeout text straight away.
                long startTime = Long.valueOf(contentBean.getOverTimeDate());//超时时间毫秒数
                // Ticks every 500 ms, which is twice per displayed second.
                holder.mTimer = new CountDownTimer(startTime - presentTime, 500) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // If the row is no longer attached, the timer stops itself and clears the
                        // field. onViewAttachedToWindow relies on the null field to restart the
                        // countdown.
                        if (!ViewCompat.isAttachedToWindow(holder.itemView)) {
                            cancel();
                            holder.mTimer = null;
                            return;
                        }
                        //millisUntilFinished 剩余时间
                        int time = (int) (millisUntilFinished / 1000l);
                        // Formats whole seconds as mm:ss with zero padding. For example, 754 s
                        // gives "12:34", 125 s gives "02:05" and 7 s gives "00:07". At 6000 s or
                        // more the minutes have three digits, such as "100:00".
                        String duration = time >= 60 ? time / 60 >= 10 ? time / 60 + ":" + (time % 60 > 9 ? time % 60 + "" : "0" + time % 60) : "0" + time / 60 + ":" + (time % 60 > 9 ? time % 60 + "" : "0" + time % 60) : "00:" + (time > 9 ? time + "" : "0" + time);

                        holder.tvTime.setText(Html.fromHtml("付款剩余时间    <font color='#FF1299'>" + duration + "</font>"));//显示剩余时间

                    }

                    @Override
                    public void onFinish() {
                        holder.tvTime.setText("超时");
                    }
                }.start();
                break;
            case 1:
                holder.tvStatus.setText("买家已付款");
                holder.tvTime.setText(DateUtils.formatStr(contentBean.getPayDate()));
                break;
            // Statuses sell_chk and done both display as completed, with the done date.
            case 3:
            case 2:
                holder.tvStatus.setText("交易完成");
                holder.tvTime.setText(DateUtils.formatStr(contentBean.getDoneDate()));
                break;
            case 4:
                holder.tvStatus.setText("交易取消");
                holder.tvTime.setText(DateUtils.formatStr(contentBean.getCreateDate()));
                break;
            default:
                holder.tvStatus.setText("订单异常");
                holder.tvTime.setText(DateUtils.formatStr(contentBean.getCreateDate()));
                break;
        }
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(contentBean);
            }
        });
    }

    private void start(TradeStarBean.DataBean.ContentBean ContentBean) {
        Intent intent = new Intent(context, MyTransactionActivity.class);
        intent.putExtra("orderNo", ContentBean.getOrderNo());
        // Both ids are compared as strings, so an int id and an item id of any type match when
        // their text is equal. isSheller is true only when the two texts are the same.
        intent.putExtra("isSheller", ("" + userId).equals(ContentBean.getUserId() + ""));
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.mTimer != null) {
            holder.mTimer.cancel();
            holder.mTimer = null;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition returns NO_POSITION while an update is pending, and the guard below
        // skips the restart in that case.
        int position = holder.getAdapterPosition();
        // Rebinds only "get" orders whose timer was cancelled on detach, which restarts their
        // countdown. Other rows keep the text from their last bind.
        if (holder.mTimer == null && position != RecyclerView.NO_POSITION
                && "get".equals(NullUtil.getString(dataBeans.get(position).getStatus()))) {
            onBindViewHolder(holder, position);
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llRoot;

        TextView tvUnitPrice;
        TextView tvStarNum;
        TextView tvTotalPrice;
        TextView tvTime;
        TextView tvStatus;

        ImageView ivAli;
        ImageView ivWechat;
        /**
         * Countdown for this row, or null when none is running. It is set and cleared only by the
         * adapter's bind, attach and detach methods and by the timer's own tick.
         */
        private CountDownTimer mTimer;

        public ViewHolder(View itemView) {
            super(itemView);

            llRoot = itemView.findViewById(R.id.ll_root);

            tvUnitPrice = itemView.findViewById(R.id.tv_univalent);
            tvStarNum = itemView.findViewById(R.id.tv_num);
            tvTotalPrice = itemView.findViewById(R.id.tv_price);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStatus = itemView.findViewById(R.id.tv_status);

            ivAli = itemView.findViewById(R.id.iv_ali);
            ivWechat = itemView.findViewById(R.id.iv_wechat);
        }

    }

}
