/*
 * Lists card types as rows. Each row has a title and a nested two-column grid of that type's
 * coupon faces, drawn by a MerchantCardAdapter. Taps reach the owner through two listeners. A tap
 * on the row reports the row position. A tap on a face reports the row position together with that
 * face's id, looked up in the same list the inner adapter shows.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.CardTrickBean;
import com.melleria.shop.yz.ui.widget.itemDecorations.ViewItemDecoration;
import com.melleria.shop.yz.util.DensityUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型-优惠券（票）
 */
public class MerchantTypeCardAdapter extends RecyclerView.Adapter<MerchantTypeCardAdapter.ViewHolder>{
    List<CardTrickBean> contentBeans=new ArrayList<>();
    Context context;
    RequestOptions options;
    OnItemClickListener listener;
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    /**
     * This is separate from the row listener, so the owner can tell a face tap from a row tap.
     */
    OnItemFaceClickListener faceListener;
    public interface OnItemFaceClickListener{
        void onItemClick(int position,int faceId);
    }
    public void setOnItemFaceClickListener(OnItemFaceClickListener listener){
        this.faceListener=listener;
    }

    public MerchantTypeCardAdapter(Context cxt, List<CardTrickBean> beans){
        context = cxt;
        contentBeans=beans;
        options=new RequestOptions()
                .placeholder(R.mipmap.logo)
                .error(R.mipmap.logo);
    }
    @NonNull
    @Override
    public MerchantTypeCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View nView = View.inflate(context, R.layout.item_merchant_card2, null);
        return new MerchantTypeCardAdapter.ViewHolder(nView);
    }

    @Override
    public void onBindViewHolder(@NonNull MerchantTypeCardAdapter.ViewHolder holder, final int position) {
        final CardTrickBean contentBean=contentBeans.get(position);
        holder.tvTitle.setText(TextHelp.getString(contentBean.getCardTypeName()));
        // A new inner adapter is built on every bind from this row's bean. A recycled row
        // therefore shows the new type's faces and flag.
        MerchantCardAdapter cardAdapter=new MerchantCardAdapter(context,contentBean.getCardFaceList(),contentBean.isNewUser());
        holder.rcvTrick.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(new MerchantCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position2) {
                if (faceListener!=null){
                    // position is this row's index, and position2 is the index inside the inner
                    // grid. The id is read from getCardFaceList(), which is the same list the
                    // inner adapter indexes, so both indexes point to the same face.
                    faceListener.onItemClick(position,contentBean.getCardFaceList().get(position2).getId());
                }
            }
        });
        // This is set on the row root. Taps on inner grid items go to the face listener, not to
        // this one.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contentBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvTitle;
        LinearLayout llRoot;
        RecyclerView rcvTrick;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llRoot=itemView.findViewById(R.id.llRoot);
            tvTitle=itemView.findViewById(R.id.tvTitle);
            rcvTrick=itemView.findViewById(R.id.rcvTrick);
            // The decoration is added in the holder constructor, so it is added once per holder.
            // Adding it during bind would stack another 10dp spacing each time a holder is reused.
            rcvTrick.addItemDecoration(new ViewItemDecoration(DensityUtils.dp2px(context,10), DensityUtils.dp2px(context,10), DensityUtils.dp2px(context,10)));
            // There are two columns, so a card type's faces fill the grid left to right, two per
            // row.
            rcvTrick.setLayoutManager(new GridLayoutManager(context,2));
        }
    }
}
