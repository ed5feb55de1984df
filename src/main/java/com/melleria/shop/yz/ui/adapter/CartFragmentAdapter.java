/*
 * Shows a cart screen as a two-row RecyclerView: row 0 holds the cart list with its empty-state
 * panel, and row 1 holds a two-column grid of suggested commodities. Each row hosts a nested
 * RecyclerView whose adapter, a CartAdapter or a GoodsAdapter, is created on the first bind with a
 * non-empty list and then reused. setCarts and setCommodityList replace the data and notify those
 * nested adapters. Clicks from either nested list are forwarded to the one onClickItemListener set
 * here. The cart row looks that listener up at click time, but the suggestions row wires clicks
 * only if a listener already exists when it binds.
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
import android.widget.TextView;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.entity.Cart;
import com.melleria.shop.yz.entity.Commodity;
import com.melleria.shop.yz.ui.widget.itemDecorations.SpaceItemDecoration;
import com.melleria.shop.yz.util.BlankUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartFragmentAdapter extends RecyclerView.Adapter {
    private static final int VIEW_CART = 0;
    private static final int VIEW_LIKE = 1;
    Context context;
    List<Cart.DataBean> carts = new ArrayList<>();
    List<Commodity> commodityList = new ArrayList<>();
    CartAdapter cartAdapter;
    GoodsAdapter goodsAdapter;
    /**
     * The cart row's empty-state panel, captured when that row binds so setCarts can toggle it
     * later; it stays null until then.
     */
    LinearLayout llNoData;
    onClickItemListener listener;

    public CartFragmentAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_CART) {
            return new CartViewHolder(View.inflate(context, R.layout.item_recyclerview, null));
        } else {
            return new LikeViewHolder(View.inflate(context, R.layout.item_like_commodity, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == VIEW_CART) {
            initCart((CartViewHolder) holder);
        } else {
            initLike((LikeViewHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        // Always two rows, cart and suggestions, however long either list is; each row scrolls its
        // own nested list.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position and view type are the same number, so position 0 is always the cart row
        // (VIEW_CART) and position 1 the suggestions row (VIEW_LIKE).
        return position;
    }

    /**
     * Does nothing until the cart row has bound with items, because cartAdapter is only created
     * then.
     */
    public void setAllCheck(boolean isCheck) {
        if (cartAdapter != null) {
            cartAdapter.setAllCheck(isCheck);
            cartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the list and refreshes the nested cart adapter if one exists; the panel is shown when
     * BlankUtil.arrayIsNull reports the new list blank and hidden otherwise.
     */
    public void setCarts(List<Cart.DataBean> carts) {
        this.carts = carts;
        if (cartAdapter != null) {
            cartAdapter.notifyDataSetChanged();
        }
        if (llNoData != null) {
            llNoData.setVisibility(BlankUtil.arrayIsNull(carts) ? View.VISIBLE : View.GONE);
        }
    }

    private void initCart(CartViewHolder holder) {
        llNoData = holder.llNoData;
        // With no carts the nested list gets no adapter and the no-data panel is shown instead.
        if (!BlankUtil.arrayIsNull(carts)) {
            holder.llNoData.setVisibility(View.GONE);
            // Built once and reused on later binds; after that, data changes reach it only through
            // notifyDataSetChanged.
            if (cartAdapter == null) {
                cartAdapter = new CartAdapter(context, carts);
            }
            holder.rcv.setAdapter(cartAdapter);
            // The forwarder reads listener at click time, so a listener set after this bind still
            // gets cart events; CartAdapter's onItemClick is passed on as onCartItemClick.
            cartAdapter.setOnClickItemListener(new CartAdapter.onClickItemListener() {
                @Override
                public void onSelectItem(Map<Integer, Boolean> map) {
                    if (listener != null) {
                        listener.onSelectItem(map);
                    }
                }

                @Override
                public void onItemClick(int position) {
                    if (listener != null) {
                        listener.onCartItemClick(position);
                    }
                }

                @Override
                public void onItemDelOffline(int position) {
                    if (listener != null) {
                        listener.onItemDelOffline(position);
                    }
                }

                @Override
                public void onTopicClick(int id, String type) {
                    if (listener != null) {
                        listener.onTopicClick(id, type);
                    }
                }
            });
        } else {
            holder.llNoData.setVisibility(View.VISIBLE);
        }
    }

    class CartViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rcv;
        LinearLayout llNoData;
        TextView tvNoData;

        public CartViewHolder(@NonNull View view) {
            super(view);
            rcv = view.findViewById(R.id.rcv);
            rcv.setLayoutManager(new LinearLayoutManager(context));
            llNoData = view.findViewById(R.id.llNoData);
        }
    }

    public void setCommodityList(List<Commodity> commodityList) {
        this.commodityList = commodityList;
        if (goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    private void initLike(LikeViewHolder holder) {
        // Unlike the cart row, an empty suggestion list changes nothing visible here.
        if (!BlankUtil.arrayIsNull(commodityList)) {
            if (goodsAdapter == null) {
                goodsAdapter = new GoodsAdapter(context, commodityList);
            }
            holder.rcv.setAdapter(goodsAdapter);
            // The click forwarder is attached only if a listener is already set; a listener set
            // later reaches the suggestions only after this row binds again.
            if (listener != null) {
                goodsAdapter.setOnClickItemListener(new GoodsAdapter.onClickItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        listener.onItemClick(position);
                    }

                    @Override
                    public void onItemDelClick(int position) {

                    }
                });
            }
        }
    }

    class LikeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rcv;

        public LikeViewHolder(@NonNull View view) {
            super(view);
            rcv = view.findViewById(R.id.rcvLike);
            // Two-column grid, with 30 passed to SpaceItemDecoration; the decoration is added once
            // in the constructor, so rebinding does not stack spacing.
            rcv.setLayoutManager(new GridLayoutManager(context, 2));
            rcv.addItemDecoration(new SpaceItemDecoration(30));
        }
    }

    public void setOnClickItemListener(onClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for both rows: the first four come from the cart list and onItemClick from the
     * suggestions grid, with positions counted inside those nested lists, not in this two-row
     * adapter.
     */
    public interface onClickItemListener {
        void onSelectItem(Map<Integer, Boolean> map);

        void onCartItemClick(int position);

        void onItemDelOffline(int position);

        void onTopicClick(int id, String type);

        void onItemClick(int position);
    }
}
