/*
 * Binds merchant card entries to card-shaped rows. Each row shows a logo, the merchant name, the
 * card type name, the face value, a message, the balance and an expiry label. A non-zero height
 * given to either constructor becomes a per-row height, and every bound row is resized to it.
 * Whether the expiry label shows depends on the entry's expiry timestamp and the adapter-wide
 * isInvalid flag. The entry's styleId picks the row background, and taps go to the single
 * registered listener with the bound position.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.MerchantCardType;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.TextHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCardTrickAdapter extends RecyclerView.Adapter<MyCardTrickAdapter.ViewHolder> {
    Context context;
    onItemClickListener listener;
    List<MerchantCardType.ContentBean> contentBeanList = new ArrayList<>();
    /**
     * When true, every row's expiry label is hidden, whatever the entry's expiry is.
     */
    boolean isInvalid = false;
    /**
     * Row height in pixels after the constructor's conversion; 0 leaves rows at their layout
     * height.
     */
    int height;

    public MyCardTrickAdapter(Context context, List<MerchantCardType.ContentBean> contentBeanList, int height) {
        this.context = context;
        this.contentBeanList = contentBeanList;
        // Takes 100 off the given height and splits the rest across three rows with integer
        // division, e.g. 1300 gives (1300 - 100) / 3 = 400.
        if (height != 0) {
            height -= 100;
            height = height / 3;
        }
        this.height = height;
    }

    public MyCardTrickAdapter(Context context, List<MerchantCardType.ContentBean> contentBeanList, int height,
                              boolean isInvalid) {
        this.context = context;
        this.contentBeanList = contentBeanList;
        // Same conversion as the other constructor; only this one sets isInvalid, which is
        // otherwise false.
        if (height != 0) {
            height -= 100;
            height = height / 3;
        }
        this.height = height;
        this.isInvalid = isInvalid;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(context, R.layout.item_my_card_trick, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Glide shows the app logo both while the merchant logo loads and if the load fails.
        MerchantCardType.ContentBean contentBean = contentBeanList.get(i);
        //设置图片
        Glide.with(context)
                .load(BlankUtil.getString(contentBean.getMerchantLogo()))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.logo)
                        .error(R.mipmap.logo))
                .into(viewHolder.circleImageView);
        viewHolder.tvMerchantName.setText(TextHelp.getString(contentBean.getMerchantName()));
        viewHolder.tvMerchantAddress.setText(TextHelp.getString(contentBean.getCardTypeName()));
        viewHolder.tvPrice.setText(TextHelp.getNum(contentBean.getFace()));
        // Setting an empty string keeps a recycled row from showing the previous entry's message.
        if (!TextHelp.isNull(contentBean.getMsg())) {
            viewHolder.tvDesc.setText(contentBean.getMsg());
        } else {
            viewHolder.tvDesc.setText("");
        }
        viewHolder.tvBannel.setText("余额:" + TextHelp.getNum(contentBean.getBalance()));
        long date = System.currentTimeMillis();//当前时间
        long dateDiff = contentBean.getOverTimeDate();//过期时间
        // The gap is absolute, so an expiry in the past also yields a positive remaining time.
        long dateLong = Math.abs(date - dateDiff);//剩余时间的毫秒值

        // A day is 86,400,000 ms; truncation turns 2.5 days into 2, and anything under a day into
        // 0, which is shown as one day left.
        Long lefttime = 1000 * 24 * 60 * 60L;
        int day = (int) (dateLong / lefttime);
        if (day == 0) {
            viewHolder.tvOverTime.setText("剩余1天");
        } else if (date == dateLong) {
            viewHolder.tvOverTime.setVisibility(View.GONE);
        } else {
            viewHolder.tvOverTime.setVisibility(View.VISIBLE);
            viewHolder.tvOverTime.setText("剩余" + day + "天");
        }
        // The entry's lefttime text replaces whatever day count was set above.
        viewHolder.tvOverTime.setText(TextHelp.getString(contentBean.getLefttime()));
        String topic = TextHelp.getString(contentBean.getLefttime());
        // Each call replaces the previous visibility; after the next two, the label is visible
        // only when getOverTimeDate() is non-zero and isInvalid is false.
        viewHolder.tvOverTime.setVisibility("已失效".equals(topic) ? View.GONE : View.VISIBLE);
        viewHolder.tvOverTime.setVisibility(contentBean.getOverTimeDate() == 0 ? View.GONE : View.VISIBLE);
        viewHolder.tvOverTime.setVisibility(View.GONE != viewHolder.tvOverTime.getVisibility() ?
                isInvalid ? View.GONE : View.VISIBLE : View.GONE);
        if (height != 0) {
            // This cast requires rlRoot's layout params to be RelativeLayout.LayoutParams; any
            // other type throws ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.rlRoot.getLayoutParams();
            params.height = height;
            viewHolder.rlRoot.setLayoutParams(params);//使设置好的布局参数应用到控件中
        }
        // The listener is read at tap time and receives the position captured at bind.
        viewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(i);
                }
            }
        });
        // A styleId from 1 to 6 picks a card background; any other value leaves the row's current
        // background.
        switch (contentBean.getStyleId()) {
            case 1:
                viewHolder.rlRoot.setBackgroundResource(R.drawable.red_card);
                break;
            case 2:
                viewHolder.rlRoot.setBackgroundResource(R.drawable.blue_card);
                break;
            case 3:
                viewHolder.rlRoot.setBackgroundResource(R.drawable.orange_card);
                break;

            case 4:
                viewHolder.rlRoot.setBackgroundResource(R.drawable.back_card);
                break;
            case 5:
                viewHolder.rlRoot.setBackgroundResource(R.drawable.purple_card);
                break;
            case 6:
                viewHolder.rlRoot.setBackgroundResource(R.drawable.green_card);
                break;

        }
    }

    @Override
    public int getItemCount() {
        return contentBeanList.size();
    }

    /**
     * One listener is held; a later call replaces it.
     */
    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int i);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRoot;
        CircleImageView circleImageView;
        TextView tvMerchantName;
        TextView tvMerchantAddress;
        TextView tvDesc;
        TextView tvBannel;
        TextView tvPrice;
        TextView tvOverTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlRoot = (RelativeLayout) itemView.findViewById(R.id.rlRoot);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.ivMerchantAvatar);
            tvMerchantName = (TextView) itemView.findViewById(R.id.tvMerchantName);
            tvMerchantAddress = (TextView) itemView.findViewById(R.id.tvMerchantAddress);
            tvDesc = (TextView) itemView.findViewById(R.id.tvDesc);
            tvBannel = (TextView) itemView.findViewById(R.id.tvBannel);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            tvOverTime = (TextView) itemView.findViewById(R.id.tvOverTime);
        }
    }
}
