/*
 * Shows one invite summary card in a RecyclerView, with totals, a reward explanation and a nested
 * list of invited users, plus two buttons reported through OnClickItemListener. The card shows no
 * data until setInviteHistory supplies it and triggers a rebind. Each bind with data restarts a
 * 5-second scheduler whose task moves the nested list forward by five rows, wrapping to the top.
 * The task posts to a handler that scrolls on the binding thread. currentItem, handler and
 * scheduledExecutorService are shared by the bind, the scheduler thread and the handler.
 */
package com.melleria.shop.yz.haibe.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.InviteHistory;
import com.melleria.shop.yz.haibe.ui.wieght.SmoothScrollLayoutManager;
import com.melleria.shop.yz.ui.widget.itemDecorations.RCVItemDecoration;
import com.melleria.shop.yz.util.DensityUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class InviteAdapter extends RecyclerView.Adapter {
    Context context;
    InviteHistory.DataBean inviteHistory;
    public InviteAdapter(Context context) {
        this.context = context;
    }
    OnClickItemListener onClickItemListener;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns the position and there is only one item, so viewType is 0 and
        // the default case builds the card.
        switch (viewType){


            default:
                return new CardViewHolder(View.inflate(context, R.layout.item_invite_card, null));
        }

    }
/**
 * First nested row to scroll to. The scheduler thread writes it and the handler reads it.
 */
int currentItem=0;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
            // Without data, the card still binds, but only the button listeners below are set.
            if (inviteHistory != null) {

                cardViewHolder.tvOnceMoreInviteUser.setText("奖励说明");
                cardViewHolder.tvTotalInviteUserNum.setText(inviteHistory.getTotalInviteUserNum()+"(人)");
                cardViewHolder.tvFitRewardUserNum.setText(inviteHistory.getTotalInviteStar() );
                // Appending "" turns the value into a String, so setText shows it as text.
                cardViewHolder.tvTotalRewardStar.setText(inviteHistory.getTotalTributeStar()+"");

                cardViewHolder.tvExplain.setText(TextHelp.getString(inviteHistory.getRewardExplain()));
                // A new nested adapter and layout manager are created on every bind, so the nested
                // list follows the latest inviteHistory.
                cardViewHolder.rcvInviteHistorys.setAdapter(new InviteHistoryAdapter(context,inviteHistory.getInviteUserList()));
                cardViewHolder.rcvInviteHistorys.setLayoutManager(new SmoothScrollLayoutManager(context));
               // The decoration is added only once per nested list. Without this check, each
               // rebind would stack another decoration.
               if (cardViewHolder.rcvInviteHistorys.getItemDecorationCount() == 0) {
                   cardViewHolder. rcvInviteHistorys.addItemDecoration(new RCVItemDecoration(DensityUtils.dp2px( context, 10),0,0,0));
               }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardViewHolder.rcvInviteHistorys.getLayoutParams();
                // Fixes the nested list at 252dp tall. The cast requires the list's parent in
                // item_invite_card to be a RelativeLayout.
                layoutParams.height=DensityUtils.dp2px(context,252);
                cardViewHolder. rcvInviteHistorys.setLayoutParams(layoutParams);

                // Every bind that has data shuts down the previous executor and creates a new
                // executor and handler. The handler field always points at the latest ones.
                if (scheduledExecutorService != null) {
                    scheduledExecutorService.shutdownNow();
                }
                scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
                //每隔5秒钟滚动一次邀请列表
                scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(),5,5, TimeUnit.SECONDS);
                // The handler is assigned after scheduling, but the first tick comes 5 seconds
                // later, and the task still checks for null. The handler captures this holder, so
                // scrolling targets the holder bound most recently.
                handler= new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        cardViewHolder. rcvInviteHistorys.scrollToPosition(currentItem);
                    }
                };
            }

        // Button listeners are set on every bind whether or not data has arrived. They do nothing
        // until a listener is registered.
        cardViewHolder. tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickItemListener!=null){
                    onClickItemListener.onMyUserListener();
                }
            }
        });

        cardViewHolder.tvInviteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickItemListener!=null){
                    onClickItemListener.onInviteClickListener();
                }
            }
        });
        }

    private class ViewPagerTask implements Runnable{
        @Override
        public void run() {
            // Steps forward five rows and resets to 0 once past the end. With 12 invited users the
            // index goes 5, 10, then 15 is at least 12, so it resets to 0. inviteHistory and its
            // user list must be non-null here.
            currentItem = currentItem+5;
            if(currentItem>=inviteHistory.getInviteUserList().size()){
                currentItem=0;
            }
            if(handler!=null){
                handler.obtainMessage().sendToTarget();
            }
        }
    }


    /**
     * Replaces the data and rebinds the card, which restarts the scroll timer with the new list.
     */
    public void setInviteHistory(InviteHistory.DataBean inviteHistory) {
        this.inviteHistory = inviteHistory;
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;

    }


    class CardViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rcvInviteHistorys;
        TextView tvOnceMoreInviteUser;
        TextView tvExplain;
        TextView tvTotalInviteUserNum;
        TextView tvFitRewardUserNum;
        TextView tvTotalRewardStar;
        TextView tvInvite;
        TextView tvInviteUser;
        TextView tvRewardStar;

        public CardViewHolder(View itemView) {
            super(itemView);
            rcvInviteHistorys = itemView.findViewById(R.id.rcvInviteHistorys);
            tvOnceMoreInviteUser = itemView.findViewById(R.id.tvOnceMoreInviteUser);
            tvExplain = itemView.findViewById(R.id.tvExplain);
            tvTotalInviteUserNum = itemView.findViewById(R.id.tvTotalInviteUserNum);
            tvFitRewardUserNum = itemView.findViewById(R.id.tvFitRewardUserNum);
            tvTotalRewardStar = itemView.findViewById(R.id.tvTotalRewardStar);
            tvInvite = itemView.findViewById(R.id.tvInvite);
            // tvInviteUser is looked up under R.id.tvInvitex.
            tvInviteUser = itemView.findViewById(R.id.tvInvitex);

        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onMyUserListener();

        void onInviteClickListener();
    }

    private Handler handler;
    private ScheduledExecutorService scheduledExecutorService;

}
