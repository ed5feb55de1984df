/*
 * Builds a home screen from four fixed sections. Each section is a row of the outer list that
 * holds its own nested RecyclerView: category blocks, cards, new arrivals and a two-column product
 * grid. Position, view type and section constant are the same number, so onCreateViewHolder picks
 * the layout and holder, and onBindViewHolder calls the matching init method. Each setter stores a
 * list and refreshes the nested adapter if it already exists. Each init method builds that nested
 * adapter once, on the first bind with a non-empty list, and attaches it. Clicks from the nested
 * adapters and section headers go to one onClickItemListener, which is checked for null when the
 * click happens.
 */
package com.melleria.shop.yz.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.Block;
import com.melleria.shop.yz.entity.CardBean;
import com.melleria.shop.yz.entity.Commodity;
import com.melleria.shop.yz.ui.widget.itemDecorations.HomeCardSpaceItemDecoration;
import com.melleria.shop.yz.ui.widget.itemDecorations.HomeSpaceItemDecoration;
import com.melleria.shop.yz.ui.widget.itemDecorations.RecycleGridDivider;
import com.melleria.shop.yz.ui.widget.itemDecorations.SpaceItemDecoration;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {
    Context context;//上下文
    BlockAdapter blockAdapter;//首页分类板块
    List<Block.DataBean.BlocksBean> dataBeans = new ArrayList<>();
    GoodsAdapter goodsAdapter;//首页推荐商品
    List<Commodity> commodityList = new ArrayList<>();
    NewSendAdapter newSendAdapter;
    List<Commodity> newsend = new ArrayList<>();//首页新品上市
    List<CardBean> cards = new ArrayList<>();
    CardAdapter cardAdapter;//首页卡片列表
    /**
     * Each constant is also the fixed position of its section, because getItemViewType returns the
     * position unchanged and getItemCount always returns 4.
     */
    public static final int BLOCK = 0, HOME_CARD = 1, NEW_SEND = 2, LIKE = 3;
    onClickItemListener listener;

    public HomeAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // The count does not depend on the data: all four sections are always present, and an
        // empty list only leaves that section's nested list without an adapter.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each section its own view type, so a holder created for one
        // section is never rebound to another; positions 0 to 3 map to BLOCK, HOME_CARD, NEW_SEND
        // and LIKE.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Views are inflated with a null parent, so the layout parameters on the root of each item
        // layout are not applied against the outer RecyclerView.
        View view = null;
        switch (i) {
            case BLOCK://分类板块
                view = View.inflate(context, R.layout.item_recyclerview, null);
                return new BolckViewHoder(view);
            case HOME_CARD://优惠卡列表
                view = View.inflate(context, R.layout.item_home_card, null);
                return new HomeCardViewHolder(view);
            case NEW_SEND://新品上市商品列表
                view = View.inflate(context, R.layout.item_home_newsend, null);
                return new NewSendViewHolder(view);
            case LIKE://猜你喜欢商品列表
                view = View.inflate(context, R.layout.item_like_commodity, null);
                return new LikeViewHolder(view);
        }
        // Reached only for a view type outside 0 to 3, which getItemViewType cannot produce while
        // getItemCount stays at 4.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (i) {
            case BLOCK:
                initBlock((BolckViewHoder) viewHolder);
                break;
            case HOME_CARD:
                initCard((HomeCardViewHolder) viewHolder);
                break;
            case NEW_SEND:
                initNewSend((NewSendViewHolder) viewHolder);
                break;
            case LIKE:
                initLike((LikeViewHolder) viewHolder);
                break;
        }
    }

    public void setDataBeans(List<Block.DataBean.BlocksBean> dataBeans) {
        // The list is stored by reference; if a nested adapter already exists, it is notified here
        // so it redraws without the outer row being rebound.
        this.dataBeans = dataBeans;
        if (blockAdapter != null) {
            blockAdapter.notifyDataSetChanged();
        }
    }

    //设置多模块商品数据
    private void initBlock(BolckViewHoder hoder) {
        // Nothing is attached while BlankUtil.arrayIsNull reports the list, so the row shows a
        // nested list with no adapter until a later bind finds data.
        if (!BlankUtil.arrayIsNull(dataBeans)) {
            // The nested adapter is created only once and keeps the list it received at that
            // point; later binds reuse it, and the setter only notifies it.
            if (blockAdapter == null) {
                blockAdapter = new BlockAdapter(context, dataBeans, R.drawable.home_head_bg);
            }
            hoder.rcv.setAdapter(blockAdapter);
        }
    }

    public void setCards(List<CardBean> cards) {
        this.cards = cards;
        if (cardAdapter != null) {
            cardAdapter.notifyDataSetChanged();
        }
    }

    //设置首页优惠卡
    public void initCard(HomeCardViewHolder viewHolder) {
        if (!BlankUtil.arrayIsNull(cards)) {
            if (cardAdapter == null) {
                cardAdapter = new CardAdapter(context, cards);
            }
            viewHolder.rcvHomeCard.setAdapter(cardAdapter);
            // Item clicks are forwarded with their position; the outer listener is read at click
            // time, so it may be set after binding.
            cardAdapter.setOnItemClick(new CardAdapter.OnItemClick() {

                @Override
                public void onItemClick(int position) {
                    if (listener != null) {
                        listener.onCardsItemClick(position);
                    }
                }
            });
        }
        // Unlike the new-arrivals header, this header listener is attached even when there are no
        // cards, so the title stays clickable with an empty list.
        viewHolder.rlCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCardsTitleClick();
                }
            }
        });
    }

    public void setNewsend(List<Commodity> newsend) {
        this.newsend = newsend;
        if (newSendAdapter != null) {
            newSendAdapter.notifyDataSetChanged();
        }
    }

    //设置新品上市商品数据
    private void initNewSend(NewSendViewHolder viewHolder) {
        if (!BlankUtil.arrayIsNull(newsend)) {
            if (newSendAdapter == null) {
                newSendAdapter = new NewSendAdapter(context, newsend);
            }
            viewHolder.rcvNewSend.setAdapter(newSendAdapter);
            newSendAdapter.setOnClickItemListener(new NewSendAdapter.onClickItemListener() {
                @Override
                public void onNewSendClickListener(int position) {
                    if (listener != null) {
                        listener.onNewSendClickListener(position);
                    }
                }
            });
            // This header listener is attached only inside the non-empty check, so while there are
            // no new arrivals the title does not respond to clicks.
            viewHolder.rlNewTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNewCommodityClick();
                    }

                }
            });
        }
    }

    public void setCommodityList(List<Commodity> commodityList) {
        this.commodityList = commodityList;
        if (goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    //设置猜你喜欢商品数据
    private void initLike(LikeViewHolder viewHolder) {
        if (!BlankUtil.arrayIsNull(commodityList)) {
            if (goodsAdapter == null) {
                goodsAdapter = new GoodsAdapter(context, commodityList);
            }
            viewHolder.rcvLike.setAdapter(goodsAdapter);
            // Only item clicks are forwarded; the delete callback that GoodsAdapter's interface
            // requires is left empty here.
            goodsAdapter.setOnClickItemListener(new GoodsAdapter.onClickItemListener() {
                @Override
                public void onItemClick(int position) {
                    if (listener != null) {
                        listener.onLikeItemClick(position);
                    }
                }

                @Override
                public void onItemDelClick(int position) {
                }
            });
        }
    }


    public void setOnClickItemListener(onClickItemListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks through which the host receives clicks from the sections; each position is an
     * index into the list of the section that raised it.
     */
    public interface onClickItemListener {
        /**
         * 猜你喜欢商品点击事件
         *
         * @param position
         */
        void onLikeItemClick(int position);

        void onNewSendClickListener(int position);

        void onCardsItemClick(int possion);

        void onCardsTitleClick();//商户精选点击事件

        void onNewCommodityClick();//新品上市点击事件
    }

    class BolckViewHoder extends RecyclerView.ViewHolder {
        //分类板块
        public BolckViewHoder(@NonNull View itemView) {
            super(itemView);
            rcv = itemView.findViewById(R.id.rcv);
            // The 10 dp spacing is converted to pixels with the adapter's context. Decorations are
            // added in the holder constructor, so each holder gets them only once.
            rcv.addItemDecoration(new HomeSpaceItemDecoration(DensityUtils.dp2px(context, 10), 0));
            rcv.setLayoutManager(new LinearLayoutManager(context));
            view = itemView.findViewById(R.id.v);
            // The extra view and the empty-data layout from item_recyclerview are hidden for this
            // section.
            view.setVisibility(View.GONE);
            llNoData = itemView.findViewById(R.id.llNoData);
            llNoData.setVisibility(View.GONE);
        }

        View view;
        RecyclerView rcv;
        LinearLayout llNoData;
    }

    class HomeCardViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlCards;
        RecyclerView rcvHomeCard;

        public HomeCardViewHolder(@NonNull View itemView) {
            super(itemView);
            rlCards = itemView.findViewById(R.id.rlCards);
            rcvHomeCard = itemView.findViewById(R.id.rcvHomeCard);
            rcvHomeCard.setLayoutManager(new LinearLayoutManager(context));
            rcvHomeCard.addItemDecoration(new HomeCardSpaceItemDecoration(DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 15)));
        }
    }

    //首页新品上市商品列表
    class NewSendViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlNewTitle;
        RecyclerView rcvNewSend;

        public NewSendViewHolder(@NonNull View itemView) {
            super(itemView);
            rlNewTitle = itemView.findViewById(R.id.rlNewTitle);
            rcvNewSend = itemView.findViewById(R.id.rcvNewSend);
            // New arrivals are laid out three per row, with 1 passed to RecycleGridDivider.
            rcvNewSend.setLayoutManager(new GridLayoutManager(context, 3));
            rcvNewSend.addItemDecoration(new RecycleGridDivider(1));
        }
    }

    //猜您喜欢商品列表
    class LikeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rcvLike;

        public LikeViewHolder(@NonNull View itemView) {
            super(itemView);
            rcvLike = itemView.findViewById(R.id.rcvLike);
            rcvLike.setLayoutManager(new GridLayoutManager(context, 2));//两列
            // SpaceItemDecoration gets a raw 30, not a value converted from dp like the card and
            // block spacings.
            rcvLike.addItemDecoration(new SpaceItemDecoration(30));
        }
    }
}
