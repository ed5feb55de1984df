/*
 * Drives the shopping cart screen: one RecyclerView shows the user's cart rows and a paged list of
 * recommended items, and this fragment loads both through presenters, whose callbacks it also
 * implements. Row taps, quantity changes and check changes arrive as CartFrEvent codes on the
 * EventBus and update checkCartMap, the one record of which cart ids are selected. After selection
 * or cart data changes, totalSale reads the rows and that map to redraw the total, the discount
 * and the free-postage gap. An edit mode swaps the checkout bar for a delete/collect bar, and
 * checkout serializes the selected rows to JSON for the order screen.
 */
package com.melleria.shop.yz.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseLoadingFragment;
import com.melleria.shop.yz.entity.CardBean;
import com.melleria.shop.yz.entity.Cart;
import com.melleria.shop.yz.entity.Commodity;
import com.melleria.shop.yz.entity.ConfigBean;
import com.melleria.shop.yz.entity.LikeCommodity;
import com.melleria.shop.yz.other.CartFrEvent;
import com.melleria.shop.yz.other.MainEvent;
import com.melleria.shop.yz.presenter.BaseConfigPresneter;
import com.melleria.shop.yz.presenter.CanReceivePresenter;
import com.melleria.shop.yz.presenter.ChangeCartNumPrensenter;
import com.melleria.shop.yz.presenter.CollectionPresenter;
import com.melleria.shop.yz.presenter.FindCartPresenter;
import com.melleria.shop.yz.presenter.FindLikePresenter;
import com.melleria.shop.yz.presenter.impl.BaseConfigPresneterImpl;
import com.melleria.shop.yz.presenter.impl.CanReceiveImpl;
import com.melleria.shop.yz.presenter.impl.ChangeCartNumPrensenterImpl;
import com.melleria.shop.yz.presenter.impl.CollectionPresenterImpl;
import com.melleria.shop.yz.presenter.impl.FindCartPresenterImpl;
import com.melleria.shop.yz.presenter.impl.FindLikePresenterImpl;
import com.melleria.shop.yz.ui.activity.CardDetailsActivity;
import com.melleria.shop.yz.ui.activity.CommodityDetailsActivity;
import com.melleria.shop.yz.ui.activity.CommoditysActivity;
import com.melleria.shop.yz.ui.activity.ConfirmOrderActivity;
import com.melleria.shop.yz.ui.activity.WelcomeActivity;
import com.melleria.shop.yz.ui.adapter.CartFragmentAdapter;
import com.melleria.shop.yz.ui.popup.CardWindow;
import com.melleria.shop.yz.ui.widget.itemDecorations.HomeSpaceItemDecoration;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.DensityUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment extends BaseLoadingFragment implements FindLikePresenter.View, FindCartPresenter.View,
        ChangeCartNumPrensenter.View, BaseConfigPresneter.View, CollectionPresenter.View, CanReceivePresenter.View {
    @BindView(R.id.rcvCart)
    RecyclerView rcvCart;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.rlEditStatus)
    RelativeLayout rlEditStatus;
    @BindView(R.id.rlCartStatus)
    RelativeLayout rlCartStatus;
    @BindView(R.id.tvOfferTotal)
    TextView tvOfferTotal;
    @BindView(R.id.tvToDel)
    TextView tvToDel;
    @BindView(R.id.tvCheckNum)
    TextView tvCheckNum;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rlFreePostage)
    RelativeLayout rlFreePostage;
    @BindView(R.id.tvFreePostage)
    TextView tvFreePostage;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ivShopCard)
    ImageView ivShopCard;

    /**
     * Recommended items shown below the cart; positions from the adapter's onItemClick index into
     * this list.
     */
    List<Commodity> commodityList = new ArrayList<>();
    CartFragmentAdapter cartAdapter;
    /**
     * Latest cart rows from the server; replaced in full on each cart load, and the source for
     * totals, checkout and cart row taps.
     */
    List<Cart.DataBean> carts = new ArrayList<>();
    FindLikePresenter findLikePresenter;
    FindCartPresenter findCartPresenter;
    ChangeCartNumPrensenter changeCartNumPrensenter;
    BaseConfigPresneter baseConfigPresneter;
    CollectionPresenter collectionPresenter;
    CanReceivePresenter canReceivePresenter;

    /**
     * Cart row id to selected flag; an absent id counts as unselected, and ids set to false stay
     * as entries until the map is cleared.
     */
    Map<Integer, Boolean> checkCartMap = new HashMap<>();
    /**
     * True means the normal checkout bar is shown, false means edit mode; edit() flips it.
     */
    private boolean isChangenStatus = true;

    @Override
    public int bindLayout() {
        return R.layout.fragment_cart;
    }

    /**
     * Free-postage threshold from the config lookup; it stays zero until onFindConfigSuccess
     * parses the value.
     */
    BigDecimal freePostage = new BigDecimal(0);
    /**
     * Comma-joined ids of online cart rows with a trailing comma, e.g. ids 5 and 9 give "5,9,"; it
     * is sent when looking up usable shop cards.
     */
    String cartIds = "";

    @Override
    public void initData() {
        findLikePresenter = new FindLikePresenterImpl(this);
        findCartPresenter = new FindCartPresenterImpl(this);
        changeCartNumPrensenter = new ChangeCartNumPrensenterImpl(this);
        baseConfigPresneter = new BaseConfigPresneterImpl(this);
        collectionPresenter = new CollectionPresenterImpl(this);
        canReceivePresenter = new CanReceiveImpl(this);

        // Loads the threshold used by the free-postage line.
        baseConfigPresneter.findByKey("manJian");
        if (getLoginStatus())
            findCartPresenter.findCart(true);
        rcvCart.addItemDecoration(new HomeSpaceItemDecoration(DensityUtils.dp2px(getContext(), 10), 0, false));
        findLikePresenter.findLike();
        rcvCart.setAdapter(cartAdapter = new CartFragmentAdapter(getContext()));
        rcvCart.setLayoutManager(new LinearLayoutManager(getContext()));

        // When logged in, reset sends the config and cart requests again; when logged out it
        // empties the list and hides the cart controls.
        reset();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard keeps a second onCreate from registering this instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initWidget() {
        srLayout.setEnableRefresh(false);
        srLayout.setEnableLoadMore(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Leaves edit mode when the fragment is hidden, so it comes back in checkout mode.
            if (!isChangenStatus) {
                edit(tvEdit);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Does the same on pause, but only while visible, since hiding already handled it.
        if (!isHidden()) {
            if (!isChangenStatus) {
                edit(tvEdit);
            }
        }
    }

    /**
     * 清空选中
     * 重新获取数据
     */
    private void reset() {
        // Logged in: refetch config and cart with update true, which also clears the selection.
        // Logged out: show an empty cart and hide its controls.
        if (getLoginStatus()) {
            baseConfigPresneter.findByKey("manJian");
            findCartPresenter.findCart(true);
        } else {
            carts.clear();
            cartAdapter.notifyDataSetChanged();
            visibility();
        }
    }


    @Override
    protected void initListener() {
        cartAdapter.setOnClickItemListener(new CartFragmentAdapter.onClickItemListener() {
            @Override
            public void onItemClick(int position) {
                // Position indexes the recommended list, not the cart rows.
                Commodity commodity = commodityList.get(position);
                Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                intent.putExtra("commodityId", commodity.getId());
                startActivity(intent);
            }

            @Override
            public void onCartItemClick(int position) {
                Cart.DataBean commodity = carts.get(position);
                Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                intent.putExtra("commodityId", commodity.getCommodityId());
                startActivity(intent);
            }

            @Override
            public void onItemDelOffline(int position) {
                List<Integer> list = new ArrayList<>();
                list.add(carts.get(position).getId());
                // Deletes a single row by its cart id; onChangeSuccess then reloads the cart.
                changeCartNumPrensenter.del(list);
            }

            @Override
            public void onSelectItem(Map<Integer, Boolean> checkMap) {

            }

            @Override
            public void onTopicClick(int topicId, String topicName) {
                Intent topicIntent = new Intent(getContext(), CommoditysActivity.class);
                topicIntent.putExtra("topicId", topicId);
                topicIntent.putExtra("titleName", topicName);
                startActivity(topicIntent);
            }
        });
        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh is turned off in initWidget, so this only runs if it is turned back on
                // elsewhere.
                refreshlayout.setEnableLoadMore(true);
                refreshlayout.finishRefresh();
            }
        });
        srLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Fetches the next page while mCurPage is below mTotalPages; e.g. with 3 pages it
                // fetches on pages 1 and 2, and on page 3 it stops and turns load-more off.
                if (mCurPage <= mTotalPages - 1) {
                    findLikePresenter.findLike(mCurPage, true);
                } else {
                    refreshlayout.finishLoadMore();
                    refreshlayout.setEnableLoadMore(false);
                    CustomToast.makeText("已无更多数据");
                }

            }
        });
    }

    /**
     * Sticky, so the last posted CartFrEvent is delivered again on registration. POSTING runs this
     * on the posting thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMainThread(CartFrEvent event) {
        switch (event.getEventId()) {
            case 630:
                try {
                    // Event 630 carries the cart id and new quantity. A missing key unboxes null
                    // into an NPE, which the empty catch drops, so no change is sent.
                    Map<String, Integer> map = (Map<String, Integer>) event.getData();
                    int cartid = map.get("id");
                    int num = map.get("num");
                    changeCartNumPrensenter.changeNum(cartid, num);
                    // Totals are recomputed from the current rows right away; the server quantity
                    // only appears after the cart reloads.
                    totalSale();
                } catch (NullPointerException e) {
                }
                break;
            case 631:
                ivCheck.setSelected(true);
                break;
            case 632:
                ivCheck.setSelected(false);
                break;
            case 635:
                findCartPresenter.findCart(true);
                break;
            case 636:
                reset();
                break;
        }
        if (event.getEventId() == 633
                || event.getEventId() == 634) {
            // Only 633 and 634 carry a Cart.DataBean, so the cast is made only for them.
            Cart.DataBean data = (Cart.DataBean) event.getData();
            switch (event.getEventId()) {
                case 633:
                    addCartCheck(data.getId());
                    break;
                case 634:
                    removeCartCheck(data.getId());
                    break;
            }
            totalSale();
        }
    }

    /**
     * 计算总金额 满减活动等
     */
    private void totalSale() {
        try {
            BigDecimal total = new BigDecimal(0);
            BigDecimal offerTotal = new BigDecimal(0);
            BigDecimal rateofferTotal = new BigDecimal(0);
            BigDecimal reduceofferTotal = new BigDecimal(0);
            Map<Integer, BigDecimal> saleMap = new HashMap<>();
            Map<Integer, Map<Integer, String>> rateMap = new HashMap<>();

            Map<Integer, Map<Integer, String>> reduceMap = new HashMap<>();
            for (Cart.DataBean data : carts) {
                // Only checked rows count. Row price times quantity is added to the total, rounded
                // to 2 places at each step.
                if (getCartCheck(data.getId())) {
                    total = total.add(new BigDecimal(data.getPriceSale()).multiply(new BigDecimal(data.getCommodityNum()))).setScale(2, RoundingMode.HALF_UP);
                    if (data.getCartTopic() != null) {
                        Cart.DataBean.CartTopicBean cartTopic = data.getCartTopic();
                        switch (TextHelp.getString(cartTopic.getTopicType())) {
                            case "reduce":
                                // Reduce rows add their topicTotal into a running per-topic sum in
                                // saleMap.
                                if (saleMap.get(cartTopic.getTopicId()) == null) {
                                    saleMap.put(cartTopic.getTopicId(), new BigDecimal(cartTopic.getTopicTotal()).setScale(2, RoundingMode.HALF_UP));
                                } else {
                                    BigDecimal topicSale = saleMap.get(cartTopic.getTopicId());
                                    saleMap.put(cartTopic.getTopicId(), topicSale.add(new BigDecimal(cartTopic.getTopicTotal()).setScale(2, RoundingMode.HALF_UP)));
                                }

                                BigDecimal fullLimite = new BigDecimal(cartTopic.getFullLimite());//满减条件
                                BigDecimal reduce = new BigDecimal(cartTopic.getReduce());//减去数额
                                BigDecimal topicTotal = saleMap.get(cartTopic.getTopicId());

                                // Checked after each row, and the topic's reduceMap entry is
                                // replaced each time, so the last check uses the full sum. E.g.
                                // limit 100, reduce 15, rows of 60 and 70: after 60 there is no
                                // entry; after 130, x is 1 and the credit is 15.
                                if (topicTotal.compareTo(fullLimite) >= 0) {
                                    // intValue drops decimals before the integer division, so
                                    // 199.99 over 100 gives 1. A limit under 1 makes this throw
                                    // ArithmeticException, which the outer catch handles.
                                    int x = topicTotal.intValue() / fullLimite.intValue();
                                    BigDecimal credit = reduce.multiply(new BigDecimal(x));
                                    Map<Integer, String> millMap = new HashMap<>();
                                    millMap.put(1, credit.toString());
                                    millMap.put(2, cartTopic.getTopicName());
                                    reduceMap.put(cartTopic.getTopicId(), millMap);

                                }
                                break;
                            case "promotion":
                                // Promotion rows add their ratePrice into the topic's entry,
                                // stored as text under key 1 with the topic name under key 2; e.g.
                                // 3.5 and 2 become "5.50".
                                if (rateMap.get(cartTopic.getTopicId()) == null) {
                                    Map<Integer, String> map = new HashMap<>();
                                    map.put(1, cartTopic.getRatePrice() + "");
                                    map.put(2, cartTopic.getTopicName());
                                    rateMap.put(cartTopic.getTopicId(), map);
                                } else {
                                    Map<Integer, String> map = rateMap.get(cartTopic.getTopicId());
                                    BigDecimal topicRate = new BigDecimal(map.get(1));
                                    map.put(1, (topicRate.add(new BigDecimal(cartTopic.getRatePrice()))).setScale(2, RoundingMode.HALF_UP) + "");
                                    rateMap.put(cartTopic.getTopicId(), map);
                                }
                                break;
                        }
                    }

                }
            }

            for (Integer integer : rateMap.keySet()) {
                Map<Integer, String> map = rateMap.get(integer);
                rateofferTotal = rateofferTotal.add(new BigDecimal(map.get(1)));
            }

            for (Integer integer : reduceMap.keySet()) {
                Map<Integer, String> map = reduceMap.get(integer);
                reduceofferTotal = reduceofferTotal.add(new BigDecimal(map.get(1)));
            }
            // The discount shown is all promotion sums plus all reduce credits. It is not taken
            // off the total shown.
            offerTotal = rateofferTotal.add(reduceofferTotal).setScale(2, RoundingMode.HALF_UP);
            tvOfferTotal.setText("已优惠:" + TextHelp.RMB + " " + offerTotal);
            tvTotal.setText("合计:" + TextHelp.RMB + " " + total);
            tvCheckNum.setText("已选(" + getCheckCount() + ")");
            // E.g. threshold 99 and total 60.50 leave 38.50; a zero or negative gap shows 0.
            BigDecimal freeMoney = freePostage.subtract(total);
            // The postage line is only updated in checkout mode.
            if (isChangenStatus) {
                if (freeMoney.compareTo(new BigDecimal(0)) > 0) {
                    tvFreePostage.setText("还差" + freeMoney.toString() + "元满足包邮条件");
                } else {
                    tvFreePostage.setText("还差0元满足包邮条件");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void addCartCheck(int id) {
        checkCartMap.put(id, true);
        tvCheckNum.setText("已选(" + getCheckCount() + ")");
    }

    private void removeCartCheck(int id) {
        checkCartMap.put(id, false);
        tvCheckNum.setText("已选(" + getCheckCount() + ")");
    }

    private int getCheckCount() {
        int i = 0;
        for (Integer integer : checkCartMap.keySet()) {
            // Counts true entries only, not cart rows, so ids no longer in carts still count while
            // they are true.
            if (getCartCheck(integer)) {
                i++;
            }
        }
        return i;
    }

    private boolean getCartCheck(int id) {
        // Unboxing guard: a missing id reads as false instead of throwing.
        return checkCartMap.get(id) == null ? false : checkCartMap.get(id);
    }


    @OnClick({R.id.llCheck, R.id.tvEdit, R.id.tvToDel, R.id.tvToPay, R.id.tvAddCon, R.id.tvTo, R.id.ivShopCard})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivShopCard:
                canReceivePresenter.onFindCanReceiveByCart(cartIds);
                break;
            /**全选*/
            case R.id.llCheck:
                // Reads the icon state before the toggle below, so the adapter gets the new state.
                cartAdapter.setAllCheck(!ivCheck.isSelected());
                ivCheck.setSelected(!ivCheck.isSelected());
                cartAdapter.notifyDataSetChanged();
                // Rebuilt from scratch: selecting all adds only rows whose status is "online", and
                // deselecting leaves the map empty.
                checkCartMap.clear();
                if (ivCheck.isSelected()) {
                    for (Cart.DataBean data : carts) {
                        if ("online".equals(data.getCommodityStatus())) {
                            addCartCheck(data.getId());
                        }
                    }
                }
                totalSale();
                break;
            /**编辑*/
            case R.id.tvEdit:
                TextView editTv = (TextView) v;
                edit(editTv);
                break;
            /**删除*/
            case R.id.tvToDel:
                List<Integer> cartIds = new ArrayList<>();
                // Collects ids marked true; the list may be empty, since there is no count check
                // here.
                for (Integer integer : checkCartMap.keySet()) {
                    if (getCartCheck(integer)) {
                        cartIds.add(integer);
                    }
                }
                changeCartNumPrensenter.del(cartIds);
                break;
            /**收藏*/
            case R.id.tvAddCon:
                List<Integer> addCartIds = new ArrayList<>();
                for (Integer integer : checkCartMap.keySet()) {
                    if (getCartCheck(integer)) {
                        addCartIds.add(integer);
                    }
                }
                collectionPresenter.addFromCart(addCartIds);
                break;
            /**结算*/
            case R.id.tvToPay:
                if (!getLoginStatus()) {
                    skipActivity(WelcomeActivity.class);
                    return;
                }
                // Counts only ids whose value is true, so ids stored as false do not count.
                if (getCheckCount() == 0) {
                    CustomToast.makeText("没选中商品哦");
                    return;
                }
                // Update false reloads the cart but keeps the selection; the rows sent to checkout
                // come from carts as it stands now.
                findCartPresenter.findCart(false);

                List<Cart.DataBean> checks = new ArrayList<>();
                // Matches ids to rows by unboxed comparison. An id with no current row is skipped,
                // and order follows the map's key order.
                for (Integer integer : checkCartMap.keySet()) {
                    if (getCartCheck(integer)) {
                        for (Cart.DataBean data : carts) {
                            if (integer == data.getId()) {
                                checks.add(data);
                                break;
                            }
                        }
                    }
                }
                Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
                intent.putExtra("who", "cartBuy");
                // The selected rows go to the order screen as a Gson JSON array under "order".
                intent.putExtra("order", new Gson().toJson(checks));
                startActivity(intent);
                // Selection is reset after leaving, so the cart is unchecked on return.
                checkCartMap.clear();
                cartAdapter.setAllCheck(false);
                ivCheck.setSelected(false);
                totalSale();
                cartAdapter.notifyDataSetChanged();
                break;

            /**去购物**/
            case R.id.tvTo:
                EventBus.getDefault().post(MainEvent.getInstance(13003));
                break;
        }
    }

    /**
     * 计算购物车状态 是否编辑
     *
     * @param editTv
     */
    private void edit(TextView editTv) {
        // Either way the selection and totals are reset before the mode switches.
        checkCartMap.clear();
        ivCheck.setSelected(false);
        cartAdapter.setAllCheck(false);
        totalSale();
        // The flag still holds the old mode here: true switches into edit mode, false returns to
        // checkout.
        if (isChangenStatus) {
            editTv.setText("完成");
            rlCartStatus.setVisibility(View.GONE);
            rlEditStatus.setVisibility(View.VISIBLE);
            cartAdapter.notifyDataSetChanged();
        } else {
            editTv.setText("编辑");
            rlCartStatus.setVisibility(View.VISIBLE);
            rlEditStatus.setVisibility(View.GONE);
        }
        isChangenStatus = !isChangenStatus;
    }


    @Override
    public void onFindLikeSuccess(LikeCommodity likeCommoditys, boolean update) {

        // The null check covers callbacks that arrive after the views are gone.
        if (srLayout != null) {
            srLayout.finishLoadMore();
        }
        // An empty page returns before the paging counters change.
        if (BlankUtil.arrayIsNull(likeCommoditys.getContent())) {
            return;
        }
        mTotalPages = likeCommoditys.getTotalPages();
        // Update true appends the next page; false starts again from page 1 with the list
        // replaced.
        if (update) {
            mCurPage++;
        } else {
            mCurPage = 1;
            commodityList.clear();
        }
        commodityList.addAll(likeCommoditys.getContent());
        cartAdapter.setCommodityList(commodityList);
        // Only adapter position 1, the recommendation block, is refreshed; cart rows live at
        // position 0.
        cartAdapter.notifyItemChanged(1);
    }

    @Override
    public void onFindLikeFailed(String msg) {
        if (srLayout != null) {
            srLayout.finishLoadMore();
        }
        CustomToast.makeText(msg);
    }

    @Override
    public void onFindCartSuccess(Cart cart, boolean update) {
        carts.clear();
        carts.addAll(cart.getData());
        // Rebuilt on every load so it tracks only the current online rows.
        cartIds = "";

        for (Cart.DataBean data : cart.getData()) {
            if ("online".equals(data.getCommodityStatus())) {
                cartIds += data.getId() + ",";
            }
        }
        // Update true is a full reload: the selection is dropped and the cart block redrawn.
        // Update false leaves the selection and adapter alone and only recomputes totals.
        if (update) {
            checkCartMap.clear();
            cartAdapter.setCarts(carts);
            cartAdapter.notifyItemChanged(0);
            // getResources needs the fragment attached.
            if (isAdded()) {
                if (carts.size() == 0) {
                    tvToDel.setBackgroundColor(getResources().getColor(R.color.text_color_50000000));
                } else {
                    tvToDel.setBackgroundColor(getResources().getColor(R.color.meun_color_f5222d));
                }
            }
            visibility();
        }
        totalSale();

    }

    @Override
    public void onFindCartFailed(String msg) {
        CustomToast.makeText(msg);
        visibility();
    }

    private void visibility() {
        // Hides the bottom bar, card icon, edit button, postage line and checkout bar when there
        // are no cart rows.
        rlBottom.setVisibility(BlankUtil.arrayIsNull(carts) ? View.GONE : View.VISIBLE);
        ivShopCard.setVisibility(TextHelp.isNull(carts) ? View.GONE : View.VISIBLE);
        tvEdit.setVisibility(TextHelp.isNull(carts) ? View.GONE : View.VISIBLE);
        rlFreePostage.setVisibility(TextHelp.isNull(carts) ? View.GONE : View.VISIBLE);
        rlCartStatus.setVisibility(TextHelp.isNull(carts) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onChangeSuccess(int tag) {
        // Reloads without clearing the selection; tag 1 also runs reset, which clears it and
        // refetches config.
        findCartPresenter.findCart(false);
        if (tag == 1)
            reset();
    }

    @Override
    public void onChangeFailed(String msg) {
        // On failure the cart is reloaded with update true, so the UI matches the server again and
        // the selection is cleared.
        findCartPresenter.findCart(true);
        CustomToast.makeText(msg);
    }

    @Override
    public void onFindConfigSuccess(ConfigBean configBean) {
        // configValue must be a decimal string for the BigDecimal constructor.
        freePostage = new BigDecimal(configBean.getConfigValue());
        // Shows the full threshold first; totalSale then replaces it with the gap for the selected
        // total.
        tvFreePostage.setText("还差" + freePostage.toString() + "元满足包邮条件");
        totalSale();
    }

    @Override
    public void onFindConfigFalied(String msg) {

    }

    @Override
    public void onSuccess() {
        // After collecting, totals are recomputed and the cart reloaded with update true, which
        // clears the selection.
        totalSale();
        findCartPresenter.findCart(true);

    }

    @Override
    public void onFailed(String msg) {
        CustomToast.makeText(msg);
    }

    @Override
    public void onFindCardReceiveSuccess(List<CardBean> homeCard) {
        // The card popup opens only for a non-empty list, anchored to the checkout bar; otherwise
        // a toast says there is no card.
        if (!TextHelp.arrayIsNull(homeCard)) {
            XPopup.Builder builder = new XPopup.Builder(getContext())
                    .atView(rlCartStatus);
            CardWindow cardWindow = new CardWindow(getContext(), homeCard);
            builder.asCustom(cardWindow).show();

            cardWindow.setOnItemClick(new CardWindow.OnItemClick() {
                @Override
                public void onItemClick(int position) {
                    // Position indexes the same homeCard list passed to the popup.
                    CardBean bean = homeCard.get(position);
                    Intent intent = new Intent(getContext(), CardDetailsActivity.class);
                    intent.putExtra("cardId", bean.getId());
                    startActivity(intent);
                }
            });
        } else {
            CustomToast.makeText("无购物卡");
        }

    }

    @Override
    public void onFindCardReceiveFailed(String msg) {
        CustomToast.makeText(msg);
    }
}
