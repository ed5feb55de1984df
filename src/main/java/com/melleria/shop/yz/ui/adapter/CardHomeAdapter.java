/*
 * Builds a home screen of exactly three fixed rows. Each row hosts its own vertical RecyclerView:
 * block templates, recommended merchants and new-release merchants. The row position is also the
 * view type, so onCreateViewHolder and onBindViewHolder both switch on the values 0 to 2. Each
 * nested adapter is created on first bind, once its list is non-empty, and is then kept in a field
 * so the setters and adapterNotifyDataSetChanged can refresh it. Clicks inside the nested lists
 * are turned into ids and passed on through the single onClickItemListener.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.Block;
import com.melleria.shop.yz.entity.CardTrickBean;
import com.melleria.shop.yz.ui.widget.itemDecorations.HomeSpaceItemDecoration;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CardHomeAdapter extends RecyclerView.Adapter {

    /**
     * These are row positions and view types at once, because getItemViewType returns the position
     * unchanged; they must stay 0, 1 and 2 and agree with getItemCount.
     */
    public static final int BLOCK = 0;
    public static final int RECOMMEND = 1;
    public static final int NEW_RELEASE = 2;

    //卡种模板
    BlockAdapter blockAdapter;
    /**
     * Starts as an empty list rather than null, so initBlock's empty check returns early until
     * setDataBeans supplies content.
     */
    List<Block.DataBean.BlocksBean> dataBeans = new ArrayList<>();
    //推荐内容 商家+卡片
    MerchantAdapter merchantAdapter;
    /**
     * Empty at first; initRecommend builds no merchant adapter while this stays empty.
     */
    List<CardTrickBean> contentBeans = new ArrayList<>();
    //新品商家+卡片
    MerchantAdapter newMerchantAdapter;
    List<CardTrickBean> newContentBeans = new ArrayList<>();


    Context context;

    public CardHomeAdapter(Context context) {
        this.context = context;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Only the three constants reach this switch, since positions 0 to 2 map to themselves;
        // any other type would return null. Each layout is inflated without a parent.
        switch (type) {
            case BLOCK:
                return new BolckViewHoder(View.inflate(context, R.layout.item_recyclerview_notip, null));
            case RECOMMEND:
                return new RecommendViewHoder(View.inflate(context, R.layout.item_card_recommend, null));
            case NEW_RELEASE:
                return new NewReleaseViewHoder(View.inflate(context, R.layout.item_card_new, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on position rather than on the holder's type; the casts hold only because
        // position and view type are always equal.
        switch (position) {
            case BLOCK:
                initBlock((BolckViewHoder) holder);
                break;
            case RECOMMEND:
                initRecommend((RecommendViewHoder) holder);
                break;
            case NEW_RELEASE:
                // This initRecommend overload takes a NewReleaseViewHoder and binds the
                // new-release row.
                initRecommend((NewReleaseViewHoder) holder);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Always three rows, whether or not the lists have data, so an empty section still shows
        // its row and title.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Replaces the list reference and asks the nested adapter to redraw if row 0 has already been
     * bound; before the first bind there is nothing to notify.
     */
    public void setDataBeans(List<Block.DataBean.BlocksBean> dataBeans) {
        this.dataBeans = dataBeans;
        if (blockAdapter != null) {
            blockAdapter.notifyDataSetChanged();
        }
    }

    private void initBlock(BolckViewHoder hoder) {
        // With no data yet, the nested RecyclerView gets no adapter; a later bind after
        // setDataBeans fills it.
        if (BlankUtil.arrayIsNull(dataBeans)) {
            return;
        }
        // Built once and reused, so every later bind of row 0 attaches the same instance.
        if (blockAdapter == null) {
            blockAdapter = new BlockAdapter(context, dataBeans, R.drawable.card_home_head_bg);
        }
        hoder.rcv.setAdapter(blockAdapter);
    }

    public void setContentBeans(List<CardTrickBean> contentBeans) {
        this.contentBeans = contentBeans;
        if (merchantAdapter != null) {
            merchantAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The merchant adapter is attached only when it is first created; later binds just register
     * the item callbacks again.
     */
    private void initRecommend(RecommendViewHoder hoder) {
        if (!BlankUtil.arrayIsNull(contentBeans)) {
            if (merchantAdapter == null) {
                merchantAdapter = new MerchantAdapter(context, contentBeans);
                hoder.rcv.setAdapter(merchantAdapter);
            }
            // Child positions index straight into contentBeans, so the nested list and this list
            // must keep the same order and size.
            merchantAdapter.setOnItemClickListener(new MerchantAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if(listener!=null) {
                        listener.onMerchantClickListener(contentBeans.get(position).getMerchantId());
                    }
                }

                @Override
                public void onItemCardFaceClick(int position, CardTrickBean.CardFaceListBean cardFaceBean) {
                    // A card-face click with no card face is dropped before it reaches the
                    // listener.
                    if(cardFaceBean==null){
                        return;
                    }
                    if (listener != null) {
                        listener.onCardClickListener(contentBeans.get(position).getId(), cardFaceBean.getId());
                    }
                }

            });
        }
        // The title is wired even when contentBeans is empty; type 1 tells the listener the
        // request came from the recommend row.
        hoder.rlRecommendTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMoreClickListener(1);
                }
            }
        });
    }

    public void setNewContentBeans(List<CardTrickBean> newContentBeans) {
        this.newContentBeans = newContentBeans;
        if (newMerchantAdapter != null) {
            newMerchantAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow as the recommend row, but on newContentBeans and newMerchantAdapter.
     */
    private void initRecommend(NewReleaseViewHoder hoder) {
        if (!BlankUtil.arrayIsNull(newContentBeans)) {
            if (newMerchantAdapter == null) {
                newMerchantAdapter = new MerchantAdapter(context, newContentBeans);
                hoder.rcv.setAdapter(newMerchantAdapter);
            }
            newMerchantAdapter.setOnItemClickListener(new MerchantAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if(listener!=null){
                        listener.onMerchantClickListener(newContentBeans.get(position).getMerchantId());
                    }
                }

                @Override
                public void onItemCardFaceClick(int position, CardTrickBean.CardFaceListBean cardFaceBean) {

                    if(cardFaceBean==null){
                        return;
                    }

                    if (listener != null) {
                        listener.onCardClickListener(newContentBeans.get(position).getId(), cardFaceBean.getId());
                    }
                }
            });

        }
        hoder.rlNewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Type 0 marks the new-release row, unlike the 1 sent from the recommend
                    // title.
                    listener.onMoreClickListener(0);
                }
            }
        });
    }


    /**
     * 注册监听
     *
     * @param listener
     */
    public void setOnClickItemListener(onClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setOnClickItemListener runs; every callback checks it, so clicks before
     * registration are ignored.
     */
    onClickItemListener listener;

    /**
     * Refreshes the outer rows and both merchant lists; the block adapter is refreshed only
     * through setDataBeans.
     */
    public void adapterNotifyDataSetChanged() {
        super.notifyDataSetChanged();
        if(newMerchantAdapter!=null){
            newMerchantAdapter.notifyDataSetChanged();
        }
        if(merchantAdapter!=null){
            merchantAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 监听接口
     */
    public interface onClickItemListener {
        /**
         * contentId is the merchant entry's CardTrickBean id, and cardId is the id of the clicked
         * card face.
         */
        public void onCardClickListener(int contentId, int cardId);

        public void onMerchantClickListener(int merchantId);

        public void onMoreClickListener(int type);
    }

    class BolckViewHoder extends RecyclerView.ViewHolder {

        RecyclerView rcv;
        View view;

        public BolckViewHoder(@NonNull View view) {
            super(view);
            rcv = view.findViewById(R.id.rcv);
            // The block row passes 10dp and 0 to the decoration and hides the extra view v.
            rcv.addItemDecoration(new HomeSpaceItemDecoration(DensityUtils.dp2px(context, 10), 0));
            rcv.setLayoutManager(new LinearLayoutManager(context));
            this.view = view.findViewById(R.id.v);
            this.view.setVisibility(View.GONE);
        }
    }

    class RecommendViewHoder extends RecyclerView.ViewHolder {

        RecyclerView rcv;
        RelativeLayout rlRecommendTitle;

        public RecommendViewHoder(@NonNull View view) {
            super(view);
            rlRecommendTitle = view.findViewById(R.id.rlRecommendTitle);
            rcv = view.findViewById(R.id.rcv);
            // Same 10dp first argument as the block row, but 15dp instead of 0 for the second.
            rcv.addItemDecoration(new HomeSpaceItemDecoration(DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 15)));
            rcv.setLayoutManager(new LinearLayoutManager(context));

        }
    }

    class NewReleaseViewHoder extends RecyclerView.ViewHolder {

        RecyclerView rcv;
        RelativeLayout rlNewTitle;

        public NewReleaseViewHoder(@NonNull View view) {
            super(view);
            rlNewTitle = view.findViewById(R.id.rlNewTitle);
            rcv = view.findViewById(R.id.rcv);
            rcv.addItemDecoration(new HomeSpaceItemDecoration(DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 15)));
            rcv.setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
