/*
 * Shows a fixed list of three tasks. Each row's icon, name, description, reward, button text and
 * state are read from parallel arrays at the row's position. The constructor replaces the default
 * statuses, rewards and descriptions with the caller's arrays when these are non-null, so any
 * array passed in needs at least three entries. A click anywhere on a row reports its position to
 * the listener given in the constructor or set later.
 */
package com.melleria.shop.yz.haibe.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melleria.shop.yz.R;

public class TaskAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * These are parallel arrays indexed by row position 0 to 2, and all of them must keep the same
     * order.
     */
    Integer[] images = {R.drawable.iv_task_verified, R.drawable.iv_task_sign, R.drawable.iv_task_friend};
    String[] taksNames = {"实名认证", "每日签到", "邀请好友"};
    String[] taksContext = {"提交资料并通过审核", "每天签到一次就能获得体力", "邀请好友成为星盟居民"};
    String[] taksStengths = {"300", "1", "10"};
    String[] task_btnText_true = {"开始任务", "立刻签到", "开始任务"};
    String[] task_btnText_false = {"已完成", "已签到", "暂未开通"};
    /**
     * true means the task can still be started: the button shows the action text in white and is
     * selected. false shows the done or unavailable text in the dark colour.
     */
    Boolean[] taksStatus = {false, false, false};

    public TaskAdapter(Context context, Boolean[] taksStatus, String[] taksStengths, String[] taksContext, OnItemClickListener onItemClickListener) {
        this.context = context;
        if (taksStatus != null) {
            this.taksStatus = taksStatus;
        }
        if (taksStengths != null) {
            this.taksStengths = taksStengths;
        }
        if (taksContext != null) {
            this.taksContext = taksContext;
        }
        // May be null, in which case clicks are ignored. A later setOnItemClickListener call
        // replaces it.
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_task, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.iv_head.setImageResource(images[position]);
        viewHolder.task_name.setText(taksNames[position]);

        viewHolder.task_context.setText(taksContext[position]);
        viewHolder.task_stengths.setText("+" + taksStengths[position]);

        viewHolder.tv_task_status.setTextColor(context.getResources().getColor(taksStatus[position] ? android.R.color.white : R.color.txt_dark));
        viewHolder.tv_task_status.setText(taksStatus[position] ? task_btnText_true[position] : task_btnText_false[position]);
        viewHolder.tv_task_status.setSelected(taksStatus[position]);
        // The small icon depends on the description text. With the default descriptions, only row
        // 1 mentions 体力, so only that row gets the energy icon. A description with neither word
        // leaves whatever icon the holder already had.
        if (taksContext[position].contains("海贝")) {
            viewHolder.ivIcon.setImageResource(R.drawable.iv_masonry2);
        } else if (taksContext[position].contains("体力")) {
            viewHolder.ivIcon.setImageResource(R.drawable.iv_energy);
        }
        viewHolder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Fixed at three to match the arrays. Entries after index 2 in longer caller arrays are
        // never shown.
        return 3;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_root;
        ImageView ivIcon;

        ImageView iv_head;

        TextView task_name;
        TextView task_context;
        TextView task_stengths;
        TextView tv_task_status;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_root = itemView.findViewById(R.id.rl_root);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            {
                iv_head = itemView.findViewById(R.id.iv_head);

                task_name = itemView.findViewById(R.id.task1_name);
                task_context = itemView.findViewById(R.id.tv_task1_desc);
                task_stengths = itemView.findViewById(R.id.task_stengths);
                tv_task_status = itemView.findViewById(R.id.tv_task_status);

            }
        }
    }
}
