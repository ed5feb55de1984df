/*
 * Shows merchant entries, each with a logo, name, area, distance, a horizontal nested list of card
 * faces and an optional badge with the lowest discount among those faces. Binding builds a fresh
 * MerchantCardAdapter for every row from that entry's card faces. Clicks on a face or on the whole
 * card go to one OnItemClickListener along with the row position. Distance and discount are
 * computed with BigDecimal, rounding half up.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.CardTrickBean;
import com.melleria.shop.yz.ui.widget.itemDecorations.TrickItemDecoration;
import com.melleria.shop.yz.util.TextHelp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MerchantAdapter extends RecyclerView.Adapter<MerchantAdapter.ViewHolder> {
    private static final String  TAG= "MerchantAdapter";
    List<CardTrickBean> contentBeans = new ArrayList<>();
    Context context;
    /**
     * Built once in the constructor and shared by every row; the logo serves as both the
     * placeholder and the error image.
     */
    RequestOptions options;
    OnItemClickListener listener;

    public MerchantAdapter(Context context, List<CardTrickBean> contentBeans) {
        this.context = context;
        this.contentBeans = contentBeans;
        options = new RequestOptions()
                .placeholder(R.mipmap.logo)
                .error(R.mipmap.logo);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(context, R.layout.item_merchant, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        CardTrickBean contentBean = contentBeans.get(position);
        viewHolder.tvTitle.setText(TextHelp.getString(contentBean.getCardTypeName()));
        viewHolder.tvMerchantName.setText(TextHelp.getString(contentBean.getMerchantName()));
        viewHolder.tvMerchantAddress.setText(TextHelp.getString(contentBean.getMerchantAreaNames()));
        // Distances above 1 are shown in km with one decimal, others as whole metres: 2.345
        // becomes "2.3km" and 0.5 becomes "500m"; exactly 1 falls into the metre branch as
        // "1000m".
        BigDecimal bigDecimal = new BigDecimal(contentBean.getDistance());
        String distance = "";
        if (contentBean.getDistance() > 1) {
            distance = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "km";
        } else {
            distance = bigDecimal.multiply(new BigDecimal(1000)).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "m";
        }

        viewHolder.tvMerchantDistance.setText(distance);

        if (!TextHelp.isNull(contentBean.getMerchantLogo())) {
            Glide.with(context).load(contentBean.getMerchantLogo()).apply(options).into(viewHolder.ivMerchantAvatar);
        } else {
            // Loading a null model makes Glide show the error image, the logo, in place of the
            // previous row's picture.
            Glide.with(context).load((String) null).apply(options).into(viewHolder.ivMerchantAvatar);
        }
        // A new nested adapter is created on each bind, so face clicks always refer to the faces
        // of the entry currently bound.
        MerchantCardAdapter adapter = new MerchantCardAdapter(context, contentBean.getCardFaceList(), contentBean.isNewUser());
        adapter.setOnItemClickListener(new MerchantCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int pos) {//点击了某一项卡面
                if (listener != null) {
                    // pos indexes this entry's card-face list, and position is the outer row
                    // captured at bind time.
                    CardTrickBean.CardFaceListBean cardFaceListBean = contentBean.getCardFaceList().get(pos);
                    listener.onItemCardFaceClick(position,cardFaceListBean);
                }
            }
        });
        viewHolder.rcvTrick.setAdapter(adapter);
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        try {
            // Hidden first so a recycled row never keeps a badge from an earlier entry; it is
            // shown only when a valid discount is found.
            viewHolder.tvDiscount.setVisibility(View.GONE);
            if (!"give".equals(contentBean.getGetType())) {//非赠送类型  计算卡面最小折扣
                // A start of 10 means no discount; faces sold at face value or at a price of 0 are
                // skipped.
                BigDecimal min=new BigDecimal(10);
                for (CardTrickBean.CardFaceListBean cardFaceListBean:contentBean.getCardFaceList()){
                    BigDecimal salePrice=new BigDecimal(cardFaceListBean.getSalePrice());
                    BigDecimal face=new BigDecimal(cardFaceListBean.getFace());
                    if (salePrice.compareTo(face)!=0&& salePrice.compareTo(BigDecimal.ZERO)!=0) {//售价不和面值相同
                        // Ratio to three places, times 10, then one decimal: a sale price of 80 on
                        // a face of 100 gives 0.800, then 8.000, then 8.0; 85 on 90 gives 0.944,
                        // then 9.440, then 9.4.
                        BigDecimal discout=salePrice.divide(face,3, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(10)).setScale(1, BigDecimal.ROUND_HALF_UP);
                        if (min.compareTo(discout) > 0) {//找出最小值
                            min= discout;
                        }
                    }
                }
                // A minimum of 10 means no face was discounted, so the badge stays hidden; a
                // minimum of 0, reached when a tiny price rounds down, also stays hidden.
                if (min.compareTo(BigDecimal.ZERO)!=0 && min.compareTo(new BigDecimal(10))!=0){//不为0折和10折
                    viewHolder.tvDiscount.setVisibility(View.VISIBLE);
                    viewHolder.tvDiscount.setText(min.toString()+"折");
                }
            }
        } catch (Exception e) {
            // Any exception while reading prices or dividing, such as a face value of 0, hides the
            // badge instead of failing the bind.
            e.printStackTrace();
           viewHolder.tvDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return contentBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
        void onItemCardFaceClick(int position,CardTrickBean.CardFaceListBean cardFaceListBean);//点击了某一项卡面信息
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView ivMerchantAvatar;
        TextView tvMerchantName;
        TextView tvMerchantAddress;
        TextView tvMerchantDistance;
        TextView tvTitle;
        RecyclerView rcvTrick;
        TextView tvDiscount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            ivMerchantAvatar = itemView.findViewById(R.id.ivMerchantAvatar);
            tvMerchantName = itemView.findViewById(R.id.tvMerchantName);
            tvMerchantAddress = itemView.findViewById(R.id.tvMerchantAddress);
            tvMerchantDistance = itemView.findViewById(R.id.tvMerchantDistance);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            rcvTrick = itemView.findViewById(R.id.rcvTrick);
            tvDiscount = itemView.findViewById(R.id.tvDiscount);
            // The decoration and the horizontal layout manager are set once per holder here,
            // because binding runs many times per holder and would stack decorations.
            rcvTrick.addItemDecoration(new TrickItemDecoration(30, 30));
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcvTrick.setLayoutManager(manager);
        }
    }
}
