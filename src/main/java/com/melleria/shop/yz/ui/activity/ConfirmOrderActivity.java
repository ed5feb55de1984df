/*
 * Shows a checkout screen for goods passed in as JSON: it totals them with per-topic discounts and
 * freight, lets the user add a remark, a delivery address and prepaid cards, then creates the
 * order and starts payment. initWidget parses the goods, runs totalSale and starts the user and
 * default-address lookups; an address result starts a freight lookup, and that result reruns
 * totalSale with the freight added. The pay button's label is shared state: totalSale and the card
 * picker set it, and onClick reads it to choose between creating the order at once and first
 * showing the payment-method popup. onCreateOrderSuccess then sends the order to WeChat pay, to
 * the other pay presenter, or to the order details screen. Each failure callback shows a toast and
 * hides the loading popup.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseActivity;
import com.melleria.shop.yz.entity.Cart;
import com.melleria.shop.yz.entity.ConfigOrder;
import com.melleria.shop.yz.entity.MyCardBean;
import com.melleria.shop.yz.entity.UserAddress;
import com.melleria.shop.yz.entity.UserBean;
import com.melleria.shop.yz.entity.WxPayBean;
import com.melleria.shop.yz.model.BuyCommodityInfoBean;
import com.melleria.shop.yz.model.ConsumerInfoBean;
import com.melleria.shop.yz.model.CreateOrderParam;
import com.melleria.shop.yz.other.CartFrEvent;
import com.melleria.shop.yz.presenter.CardFindByCartsPresenter;
import com.melleria.shop.yz.presenter.ConfigFreightPresenter;
import com.melleria.shop.yz.presenter.CreateOrderPresenter;
import com.melleria.shop.yz.presenter.FindDefaultAddressPresenter;
import com.melleria.shop.yz.presenter.HeilPayPresenter;
import com.melleria.shop.yz.presenter.UserInfoPresenter;
import com.melleria.shop.yz.presenter.WxPayPresenter;
import com.melleria.shop.yz.presenter.impl.CardFindByCartsPresenterImpl;
import com.melleria.shop.yz.presenter.impl.ConfigFreightPresenterImpl;
import com.melleria.shop.yz.presenter.impl.CreateOrderPresenterImpl;
import com.melleria.shop.yz.presenter.impl.FindDefaultAddressPresenterImpl;
import com.melleria.shop.yz.presenter.impl.HeilPayPresenterImpl;
import com.melleria.shop.yz.presenter.impl.UserInfoPresenterImpl;
import com.melleria.shop.yz.presenter.impl.WxPayPresenterImpl;
import com.melleria.shop.yz.ui.adapter.ConfirmCommodityAdapter;
import com.melleria.shop.yz.ui.adapter.OfferAdapter;
import com.melleria.shop.yz.ui.popup.PayWindow;
import com.melleria.shop.yz.ui.widget.HeadTool;
import com.melleria.shop.yz.ui.widget.ScrollLinearLayoutManager;
import com.melleria.shop.yz.ui.widget.SelectCardWindows;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.IPUtil;
import com.melleria.shop.yz.util.TextHelp;
import com.melleria.shop.yz.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity implements FindDefaultAddressPresenter.View, CardFindByCartsPresenter.View, ConfigFreightPresenter.View
        ,CreateOrderPresenter.View,UserInfoPresenter.View ,WxPayPresenter.View, HeilPayPresenter.View {

    @BindView(R.id.htTitle)
    HeadTool headTool;
    @BindView(R.id.rlNoAddress)
    RelativeLayout rlNoAddress;
    @BindView(R.id.tvNoSelectCard)
    TextView tvNoSelectCard;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.tvUserMsg)
    TextView tvUserMsg;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rcvCommodity)
    RecyclerView rcvCommodity;
    @BindView(R.id.tvCardFace)
    TextView tvCardFace;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.rcvOffer)
    RecyclerView rcvOffer;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvToPay)
    TextView tvToPay;
    @BindView(R.id.tvFreight)
    TextView tvFreight;

    /**
     * Lists the parsed goods; it gets the carts list built in initWidget, and carts is not
     * reassigned after that.
     */
    ConfirmCommodityAdapter confirmCommodityAdapter;

    /**
     * Shows the discount rows; it holds the same cartTopicBeans list instance, so totalSale
     * refills that list in place and then notifies the adapter instead of replacing the list.
     */
    OfferAdapter offerAdapter;

    /**
     * The chosen delivery address, set by the default-address lookup or by the address picker;
     * while null the order is created without consumer info.
     */
    UserAddress contentBean;

    FindDefaultAddressPresenter findDefaultAddressPresenter;
    CardFindByCartsPresenter cardFindByCartsPresenter;
    ConfigFreightPresenter configFreightPresenter;
    CreateOrderPresenter createOrderPresenter;
    UserInfoPresenter userInfoPresenter;
    WxPayPresenter wxPayPresenter;
    HeilPayPresenter heilPayPresenter;

    /**
     * Loading popup shown only after a payment method is picked in the pay popup; each callback
     * that dismisses it checks isShow first, since the confirm path never shows it.
     */
    BasePopupView loadingPopup;
    /**
     * WeChat API handle, registered in initWidget and used in onWxPaySuccess to hand the signed
     * payment request to WeChat.
     */
    IWXAPI api = null;
    /**
     * Filled by the user-info lookup; while still null the order is sent without buyer nickname
     * and username.
     */
    UserBean userBean;
    /**
     * remrks is the remark returned by the edit screen; orderNo is saved in onCreateOrderSuccess
     * so onPaySuccess can open that order's details.
     */
    String remrks, orderNo;
    /**
     * Cart row ids rebuilt by totalSale from each item; sent when the order is built from carts
     * and used for the card lookup.
     */
    List<Integer> cartIds = new ArrayList<>();
    /**
     * Ids of the prepaid cards chosen in the card popup; cleared whenever freight is reloaded, and
     * sent with the order only when not empty.
     */
    List<Integer> cardIds = new ArrayList<>();
    List<Cart.DataBean> carts = new ArrayList<>();
    /**
     * Discount rows for OfferAdapter, each a map with key 1 holding the discount amount as text
     * and key 2 the topic name.
     */
    List<Map<Integer, String>> cartTopicBeans = new ArrayList<>();
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult.
     */
    public static final int IS_REMARKS_BACK = 0x01;
    public static final int IS_ADDRESS_BACK = 0x02;
    /**
     * mTotal is the goods total before discounts and freight, and it is what the freight lookup is
     * sent; freightPrice starts at 0, so the first totalSale call leaves freight out.
     */
    double mTotal = 0, freightPrice;
    /**
     * Amount due after discounts plus freight, written by totalSale and used as the base for the
     * card deduction; card selection does not change it, so each new card choice is measured
     * against the undeducted amount.
     */
    double payTotal = 0;
    /**
     * Client IP sent with the WeChat pay request, filled in by the thread started in initData.
     */
    String mIpAddress = "";
    /**
     * Entry mode from the intent: "buyNow" sends the first item as single-item info, an empty
     * value does so only when there is exactly one item, and any other value sends cart ids.
     */
    String who = "";
    BigDecimal total = new BigDecimal(0);
    int screenWidth = 0;
    int screenHeight = 0;
    /**
     * The payment-method popup, created only on the pay path and dismissed by the payment success
     * callbacks.
     */
    BasePopupView basePopupView;
    /**
     * Payment method picked in that popup, where 1 or 2 create the order; onCreateOrderSuccess
     * sends 1 to WeChat pay and any other value to the other pay presenter.
     */
    int payType = 0;

    @Override
    protected int getViewId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initData() {
        headTool.setTitleName(R.string.confirm_order);

        // The IP lookup runs on a separate thread; until it finishes mIpAddress keeps its initial
        // value, and a WeChat pay request made in the meantime would carry that value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mIpAddress = IPUtil.GetNetIp();
            }
        }).start();
    }

    @Override
    protected void initWidget() {
        // The goods arrive as a JSON array of Cart.DataBean under the "order" extra and are parsed
        // just below, with a TypeToken so Gson keeps the element type.
        String commodity = getIntent().getStringExtra("order");
        who = getIntent().getStringExtra("who");
        // A missing "who" extra is turned into an empty string, so the equals and isNull checks
        // later see one value for both cases.
        if (TextHelp.isNull(who)) {
            who = "";
        }
        carts = new Gson().fromJson(TextHelp.getString(commodity), new TypeToken<List<Cart.DataBean>>() {
        }.getType());
        //订单是否正在处理中
        loadingPopup = new XPopup.Builder(getContext()).asLoading();
        //IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(getContext(), null);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Adapters are created before totalSale runs because totalSale calls
        // offerAdapter.notifyDataSetChanged.
        confirmCommodityAdapter = new ConfirmCommodityAdapter(getContext(), carts);
        rcvCommodity.setAdapter(confirmCommodityAdapter);

        offerAdapter = new OfferAdapter(getContext(), cartTopicBeans);
        rcvOffer.setAdapter(offerAdapter);
        rcvOffer.setLayoutManager(new ScrollLinearLayoutManager(getContext()));

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcvCommodity.setLayoutManager(manager);
        // Nested scrolling is turned off on the goods list so it moves with its parent scroll
        // container instead of scrolling on its own.
        rcvCommodity.setNestedScrollingEnabled(false);

        // This first totalSale pass runs with freightPrice still 0; the freight lookup started by
        // the address result runs it again.
        totalSale();

        findDefaultAddressPresenter = new FindDefaultAddressPresenterImpl(this);
        cardFindByCartsPresenter = new CardFindByCartsPresenterImpl(this);
        configFreightPresenter = new ConfigFreightPresenterImpl(this);
        createOrderPresenter = new CreateOrderPresenterImpl(this);
        userInfoPresenter = new UserInfoPresenterImpl(this);
        heilPayPresenter = new HeilPayPresenterImpl(this);
        wxPayPresenter = new WxPayPresenterImpl(this);

        // Both lookups answer through this activity's View callbacks; the default-address answer
        // is what starts the freight lookup.
        userInfoPresenter.findByUserId();
        findDefaultAddressPresenter.findDefaultAddress();

    }

    /**
     * Recomputes the goods total, the per-topic discounts and the amount due, then writes them to
     * the price views and the pay button label. Any exception, such as a number string that
     * BigDecimal cannot parse, is caught and printed, and the update stops at the failing step.
     */
    private void totalSale() {
        try {

            BigDecimal decimal = new BigDecimal(0);

            total = new BigDecimal(0);

            decimal = new BigDecimal(0);

            BigDecimal total_reduce = new BigDecimal(0);

            BigDecimal total_promotion = new BigDecimal(0);

            // mReduce sums each full-reduction topic's totals by topic id; maps holds the
            // reduction rows that have reached their threshold, and mPromotion the summed
            // promotion rows, each keyed by topic id.
            Map<Integer, BigDecimal> mReduce = new HashMap<>();//每类的总金额
            Map<Integer, Map<Integer, String>> maps = new HashMap<>();//优惠金额

            Map<Integer, Map<Integer, String>> mPromotion = new HashMap<>();

            cartIds.clear();

            // Each item adds price times quantity to total, rounded to two places after every
            // addition; for example 10.00 x 3 and 25.50 x 2 give 30.00 + 51.00 = 81.00.
            for (Cart.DataBean commodity : carts) {

                cartIds.add(commodity.getId());

                BigDecimal mPrice = new BigDecimal(commodity.getPriceSale());
                BigDecimal mNum = new BigDecimal(commodity.getCommodityNum());

                total = total.add(mPrice.multiply(mNum))
                        .setScale(2, RoundingMode.HALF_UP);

                if (commodity.getCartTopic() != null) {
                    Cart.DataBean.CartTopicBean cartTopicBean = commodity.getCartTopic();
                    // Items with no topic, or with a topic type other than "reduce" or
                    // "promotion", count toward the goods total only.
                    switch (TextHelp.getString(cartTopicBean.getTopicType())) {
                        case "reduce":

                            // The first item of a topic starts its sum; later items of the same
                            // topic add their topic total to it.
                            if (mReduce.get(cartTopicBean.getTopicId()) == null) {
                                mReduce.put(cartTopicBean.getTopicId(), new BigDecimal(cartTopicBean.getTopicTotal()).setScale(2, RoundingMode.HALF_UP));
                            } else {
                                BigDecimal sPrice = mReduce.get(cartTopicBean.getTopicId()).add(new BigDecimal(cartTopicBean.getTopicTotal()).setScale(2, RoundingMode.HALF_UP));

                                mReduce.put(cartTopicBean.getTopicId(), sPrice);
                            }

                            BigDecimal setFullLimite = new BigDecimal(cartTopicBean.getFullLimite());
                            BigDecimal setReduce = new BigDecimal(cartTopicBean.getReduce());
                            BigDecimal price = mReduce.get(cartTopicBean.getTopicId());

                            // The reduction applies once per whole multiple of the threshold,
                            // using integer parts: a topic sum of 120.50 with threshold 50 and
                            // reduce 5 gives times = 120 / 50 = 2 and a discount of 10. A later
                            // item of the same topic recomputes this and replaces the row, so the
                            // final sum decides.
                            if (price.compareTo(setFullLimite) >= 0) {

                                int times = price.intValue() / setFullLimite.intValue();

                                price = setReduce.multiply(new BigDecimal(times));

                                Map<Integer, String> map = new HashMap<>();
                                map.put(1, price.toString() + "");
                                map.put(2, cartTopicBean.getTopicName());

                                maps.put(cartTopicBean.getTopicId(), map);

                            }
                            break;
                        case "promotion":
                            // Promotion rows keep the summed rate price as text under key 1; the
                            // first item of a topic creates the row with its rate price and the
                            // topic name.
                            if (mPromotion.get(cartTopicBean.getTopicId()) == null) {
                                Map<Integer, String> map = new HashMap<>();
                                map.put(1, cartTopicBean.getRatePrice() + "");
                                map.put(2, cartTopicBean.getTopicName());

                                mPromotion.put(cartTopicBean.getTopicId(), map);
                            } else {

                                Map<Integer, String> map = mPromotion.get(cartTopicBean.getTopicId());

                                // A later item of the same topic parses the stored text back, adds
                                // its own rate price and stores the rounded sum; a stored 3.0 plus
                                // 2.5 gives 5.50.
                                BigDecimal ratePrice = new BigDecimal(map.get(1));

                                //ratePrice添加
                                ratePrice = ratePrice.add(new BigDecimal(cartTopicBean.getRatePrice())).setScale(2, RoundingMode.HALF_UP);

                                map.put(1, ratePrice + "");

                                mPromotion.put(cartTopicBean.getTopicId(), map);

                            }
                            break;
                    }
                }
            }

            // Promotion rows go in before reduction rows; order within each group follows HashMap
            // iteration, not cart order. Each group is summed as its rows are added.
            cartTopicBeans.clear();
            Iterator<Integer> iter = mPromotion.keySet().iterator();
            while (iter.hasNext()) {
                Integer key = iter.next();
                cartTopicBeans.add(mPromotion.get(key));
                total_promotion = total_promotion.add(new BigDecimal(mPromotion.get(key).get(1)));
            }

            Iterator<Integer> iterator = maps.keySet().iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                cartTopicBeans.add(maps.get(key));
                total_reduce = total_reduce.add(new BigDecimal(maps.get(key).get(1)));
            }

            // Amount due = goods total - (promotions + reductions) + freight; 81.00 of goods with
            // 10.00 of discounts and 8 of freight gives 79.00.
            BigDecimal discountPrice = total_promotion.add(total_reduce).setScale(2, RoundingMode.HALF_UP);

            BigDecimal mCount = total.subtract(discountPrice).setScale(2, RoundingMode.HALF_UP)
                    .add(new BigDecimal(freightPrice)).setScale(2, RoundingMode.HALF_UP);

            // A goods total of exactly zero gives the button the confirm label, which makes
            // onClick create the order directly; any other total gives it the pay label.
            tvToPay.setText(total.compareTo(decimal) == 0 ? "确认下单" : "立即支付");

            // mTotal keeps the undiscounted goods total for the freight lookup, while payTotal
            // keeps the amount due for the card deduction.
            mTotal = total.doubleValue();
            payTotal = mCount.doubleValue();

            tvTotal.setText(TextHelp.RMB + mCount);
            tvTotalPrice.setText(TextHelp.RMB + total);
            tvDiscount.setText("-" + TextHelp.RMB + discountPrice);
            offerAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back in the title bar closes checkout without creating an order; a tap on the title does
     * nothing.
     */
    @Override
    protected void initListener() {
        headTool.setToolClickListener(new HeadTool.OnToolClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onNameClick() {

            }
        });
    }

    /**
     * Handles taps on the remark row, the card row, the address row and the pay button.
     */
    @OnClick({R.id.rlRemarks, R.id.rlCard, R.id.llAdd, R.id.tvToPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlRemarks:
                startActivityForResult(new Intent(ConfirmOrderActivity.this, EditActivity.class), IS_REMARKS_BACK);
                break;
            case R.id.rlCard:
                // Card lookup: "buyNow" sends the first item's commodity id, spec id and quantity;
                // otherwise the cart ids are sent, with the same single-item map as a fallback
                // when there are none. The answer arrives in onFindCardsSuccess or
                // onFindCardsFailed.
                if ("buyNow".equals(who)) {
                    if (!TextHelp.isNull(carts)) {
                        Map<String, String> parms = new HashMap<>();
                        Cart.DataBean dataBean = carts.get(0);
                        parms.put("commodityId", dataBean.getCommodityId() + "");
                        parms.put("specId", dataBean.getSpecId() + "");
                        parms.put("commoditySum", dataBean.getCommodityNum() + "");
                        cardFindByCartsPresenter.onFindByCartIds(parms);
                    }
                } else {
                    if (!TextHelp.isNull(cartIds)) {
                        cardFindByCartsPresenter.onFindByCartIds(cartIds);
                    } else {
                        if (!TextHelp.isNull(carts)) {
                            Map<String, String> parms = new HashMap<>();
                            Cart.DataBean dataBean = carts.get(0);
                            parms.put("commodityId", dataBean.getCommodityId() + "");
                            parms.put("specId", dataBean.getSpecId() + "");
                            parms.put("commoditySum", dataBean.getCommodityNum() + "");
                            cardFindByCartsPresenter.onFindByCartIds(parms);
                        }
                    }
                }
                break;
            case R.id.llAdd:
                Intent intent = new Intent(ConfirmOrderActivity.this, MyAddressActivity.class);
                // The picked address comes back in onActivityResult under IS_ADDRESS_BACK as a
                // serializable "address" extra.
                intent.putExtra("from", "confirmOrder");
                startActivityForResult(intent, IS_ADDRESS_BACK);
                break;

            case R.id.tvToPay:
                // The label set by totalSale or by the card popup decides the path: the confirm
                // label creates the order at once, with no loading popup and no payment-method
                // choice, so payType keeps its earlier value.
                if ("确认下单".equals(tvToPay.getText().toString())) {
                    // Order body: user id, remark, buyer names once loaded, chosen cards when
                    // there are any, then the goods and the delivery address. Goods go as
                    // single-item info for "buyNow", or for an empty "who" with exactly one item;
                    // otherwise they go as cart ids.
                    CreateOrderParam createOrderParam = new CreateOrderParam();
                    createOrderParam.setUserId(getUserId_2());
                    createOrderParam.setOrderMessage(TextHelp.getString(remrks));
                    if (userBean != null) {
                        createOrderParam.setBuyerNickname(userBean.getChinaName());
                        createOrderParam.setBuyerUsername(userBean.getUsername());
                    }
                    if (!TextHelp.isNull(cardIds)) {
                        createOrderParam.setCardIds(cardIds);
                    }
                    if (!TextHelp.isNull(carts)) {
                        if (!TextHelp.isNull(who)) {
                            if ("buyNow".equals(who)) {
                                Cart.DataBean dataBean = carts.get(0);
                                BuyCommodityInfoBean buyCommodityInfoBean = new BuyCommodityInfoBean();
                                buyCommodityInfoBean.setCommodityId(dataBean.getCommodityId());
                                buyCommodityInfoBean.setCommoditySum(dataBean.getCommodityNum());
                                buyCommodityInfoBean.setSpecId(dataBean.getSpecId());
                                buyCommodityInfoBean.setUserId(getUserId_2());
                                createOrderParam.setBuyCommodityInfo(buyCommodityInfoBean);
                            } else {
                                createOrderParam.setCartIds(cartIds);
                            }
                        } else {
                            if (carts.size() == 1) {
                                Cart.DataBean dataBean = carts.get(0);
                                BuyCommodityInfoBean buyCommodityInfoBean = new BuyCommodityInfoBean();
                                buyCommodityInfoBean.setCommodityId(dataBean.getCommodityId());
                                buyCommodityInfoBean.setCommoditySum(dataBean.getCommodityNum());
                                buyCommodityInfoBean.setSpecId(dataBean.getSpecId());
                                buyCommodityInfoBean.setUserId(getUserId_2());
                                createOrderParam.setBuyCommodityInfo(buyCommodityInfoBean);
                            } else {
                                createOrderParam.setCartIds(cartIds);
                            }
                        }
                    }
                    if (contentBean != null) {
                        ConsumerInfoBean consumerInfoBean = new ConsumerInfoBean();
                        consumerInfoBean.setAddress(contentBean.getDetailedAddress());
                        consumerInfoBean.setAreaCode(contentBean.getAreaCode());
                        consumerInfoBean.setMobile(contentBean.getUserPhone());
                        consumerInfoBean.setName(contentBean.getUserName());
                        createOrderParam.setConsumerInfo(consumerInfoBean);
                    }

                    Log.e(TAG, "onItemClick: " + createOrderParam.toString());
                    createOrderPresenter.createOrder(createOrderParam);
                } else {
                    // The pay popup shows the displayed total; picking method 1 or 2 builds the
                    // same order body as the confirm path, stores the method in payType and shows
                    // the loading popup until a callback answers.
                    basePopupView = new XPopup.Builder(getContext())
                            .asCustom(new PayWindow(getContext(), tvTotal.getText().toString(), new PayWindow.OnItemClick() {
                                @Override
                                public void onItemClick(int type) {
                                    payType = type;
                                    if (type == 1 || type == 2) {

                                        CreateOrderParam createOrderParam = new CreateOrderParam();
                                        createOrderParam.setUserId(getUserId_2());
                                        createOrderParam.setOrderMessage(TextHelp.getString(remrks));
                                        if (userBean != null) {
                                            createOrderParam.setBuyerNickname(userBean.getChinaName());
                                            createOrderParam.setBuyerUsername(userBean.getUsername());
                                        }
                                        if (!TextHelp.isNull(cardIds)) {
                                            createOrderParam.setCardIds(cardIds);
                                        }
                                        if (!TextHelp.isNull(carts)) {
                                            if (!TextHelp.isNull(who)) {
                                                if ("buyNow".equals(who)) {
                                                    Cart.DataBean dataBean = carts.get(0);
                                                    BuyCommodityInfoBean buyCommodityInfoBean = new BuyCommodityInfoBean();
                                                    buyCommodityInfoBean.setCommodityId(dataBean.getCommodityId());
                                                    buyCommodityInfoBean.setCommoditySum(dataBean.getCommodityNum());
                                                    buyCommodityInfoBean.setSpecId(dataBean.getSpecId());
                                                    buyCommodityInfoBean.setUserId(getUserId_2());
                                                    createOrderParam.setBuyCommodityInfo(buyCommodityInfoBean);
                                                } else {
                                                    createOrderParam.setCartIds(cartIds);
                                                }
                                            } else {
                                                if (carts.size() == 1) {
                                                    Cart.DataBean dataBean = carts.get(0);
                                                    BuyCommodityInfoBean buyCommodityInfoBean = new BuyCommodityInfoBean();
                                                    buyCommodityInfoBean.setCommodityId(dataBean.getCommodityId());
                                                    buyCommodityInfoBean.setCommoditySum(dataBean.getCommodityNum());
                                                    buyCommodityInfoBean.setSpecId(dataBean.getSpecId());
                                                    buyCommodityInfoBean.setUserId(getUserId_2());
                                                    createOrderParam.setBuyCommodityInfo(buyCommodityInfoBean);
                                                } else {
                                                    createOrderParam.setCartIds(cartIds);
                                                }
                                            }
                                        }
                                        if (contentBean != null) {
                                            ConsumerInfoBean consumerInfoBean = new ConsumerInfoBean();
                                            consumerInfoBean.setAddress(contentBean.getDetailedAddress());
                                            consumerInfoBean.setAreaCode(contentBean.getAreaCode());
                                            consumerInfoBean.setMobile(contentBean.getUserPhone());
                                            consumerInfoBean.setName(contentBean.getUserName());
                                            createOrderParam.setConsumerInfo(consumerInfoBean);
                                        }

                                        Log.e(TAG, "onItemClick: " + createOrderParam.toString());
                                        createOrderPresenter.createOrder(createOrderParam);

                                        loadingPopup.show();
                                    } else {
                                        // Any other method shows a not-supported toast and creates
                                        // no order.
                                        CustomToast.makeText("暂不支持");
                                    }
                                }
                            })).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Cancelled returns are ignored, so backing out of either screen keeps the current remark
        // and address.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IS_REMARKS_BACK:
                    // The remark is stored for the order body as well as shown.
                    remrks = data.getStringExtra("remrks");
                    tvRemark.setText(TextHelp.getString(remrks));
                    break;
                case IS_ADDRESS_BACK:
                    // A picked address replaces contentBean and asks for freight for its area code
                    // and the undiscounted goods total; a result without an address only switches
                    // to the empty-address row and keeps the previous contentBean.
                    UserAddress address = (UserAddress) data.getSerializableExtra("address");
                    if (address != null) {
                        contentBean = address;
                        rlAddress.setVisibility(View.VISIBLE);
                        rlNoAddress.setVisibility(View.GONE);
                        tvUserMsg.setText(TextHelp.getStrings(address.getUserName(), "  ", address.getUserPhone()));
                        tvAddress.setText(TextHelp.getStrings(address.getArea(), address.getDetailedAddress()));

                        configFreightPresenter.onFindFreight(address.getAreaCode(), mTotal);
                    } else {
                        rlAddress.setVisibility(View.GONE);
                        rlNoAddress.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onFindDefaultAddress(UserAddress e) {
        // contentBean is replaced even with null, so with no default address the order carries no
        // consumer info until one is picked.
        contentBean = e;
        if (e != null) {
            rlAddress.setVisibility(View.VISIBLE);
            rlNoAddress.setVisibility(View.GONE);
            tvUserMsg.setText(TextHelp.getStrings(e.getUserName(), "  ", e.getUserPhone()));
            tvAddress.setText(TextHelp.getStrings(e.getArea(), e.getDetailedAddress()));

            // Freight is looked up for this area; onFindFreightSuccess then reruns totalSale with
            // it.
            configFreightPresenter.onFindFreight(e.getAreaCode(), mTotal);
        } else {
            rlAddress.setVisibility(View.GONE);
            rlNoAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFindDefaultFailed(String message) {
        // On failure contentBean keeps its value; only the visible rows are switched.
        rlAddress.setVisibility(View.GONE);
        rlNoAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFindCardsSuccess(MyCardBean parserJson) {
        // A null result opens no popup.
        if (parserJson == null) return;

        new XPopup.Builder(getContext())
                .enableDrag(false)
                .asCustom(new SelectCardWindows(getContext(), parserJson, screenHeight, new SelectCardWindows.OnItemClick() {
                    // list holds the chosen card ids and amount their combined value; the
                    // deduction is shown against payTotal without changing it.
                    @Override
                    public void onItemClick(List<Integer> list, BigDecimal amount) {
                        Log.e(TAG, "onItemClick: " + list.toString());

                        // Clearing first makes the popup's choice replace the earlier one instead
                        // of adding to it.
                        cardIds.clear();
                        cardIds.addAll(list);

                        tvNoSelectCard.setVisibility(TextHelp.isNull(cardIds) ? View.VISIBLE : View.GONE);
                        tvCardFace.setVisibility(!TextHelp.isNull(cardIds) ? View.VISIBLE : View.GONE);

                        List<Object> mData = new ArrayList<>();

                        mData.addAll(parserJson.getData());

                        // Both sides are compared at two decimals, so a card balance built from a
                        // double matches the same amount to pay.
                        BigDecimal total = BigDecimal.valueOf(payTotal).setScale(2, RoundingMode.HALF_UP);
                        amount = amount.setScale(2, RoundingMode.HALF_UP);

                        // When the cards cover the amount due, the total shows zero and the button
                        // switches to the confirm label, so onClick creates the order without
                        // payment; payTotal 81.00 with cards worth 100 shows -81.00. Otherwise the
                        // remainder is shown: cards worth 30 leave 51.00, and the button stays on
                        // pay.
                        if (total.compareTo(amount) <= 0) {
                            tvTotal.setText(TextHelp.RMB + "0");
                            //卡面额不小于应付总价时，抵扣额显示为保留两位小数的应付总价
                            BigDecimal setScale = total.setScale(2, RoundingMode.HALF_UP);
                            tvCardFace.setText("-" + TextHelp.RMB + setScale.toString());
                            tvToPay.setText("确认下单");
                        } else {
                            tvToPay.setText("立即支付");
                            BigDecimal mTotal = total.subtract(amount).setScale(2, RoundingMode.HALF_UP);
                            tvTotal.setText(TextHelp.RMB + mTotal.toString());

                            //卡面额小于应付总价时直接显示卡面额
                            BigDecimal setScale = amount.setScale(2, RoundingMode.HALF_UP);
                            tvCardFace.setText("-" + TextHelp.RMB + setScale.toString());
                        }
                    }
                }))
                .show();
    }

    /**
     * A failed card lookup only shows the message; the current card choice is kept.
     */
    @Override
    public void onFindCardsFailed(String message) {
        CustomToast.makeText(message);
    }

    @Override
    public void onFindFreightSuccess(Object freight) {
        // Freight arrives as a plain object; its text form is shown and parsed as a double, so
        // text that is not a number throws here before totalSale runs.
        tvFreight.setText(TextHelp.RMB + " " + freight);

        freightPrice = Double.valueOf(freight.toString());

        // The totals below ignore any card deduction, so the card selection is cleared with them.
        cardIds.clear();
        tvNoSelectCard.setVisibility(View.VISIBLE);
        tvCardFace.setVisibility(View.GONE);

        // Recalculating here also resets the button label from the goods total.
        totalSale();
    }

    /**
     * On a freight failure freightPrice and the totals keep their previous values.
     */
    @Override
    public void onFindFreightFailed(String message) {
        CustomToast.makeText(message);
    }

    @Override
    public void onCreateOrderSuccess(ConfigOrder configOrder) {
        //刷新购物车
        EventBus.getDefault().post(CartFrEvent.getInstance(636));
        // The cart refresh event is posted first, so the cart screen updates whether or not
        // payment follows. An order that needs payment keeps its number in orderNo and goes to
        // WeChat when payType is 1 and to the other pay presenter otherwise; one that needs no
        // payment opens its details and closes checkout.
        if (configOrder.isNeedPay()) {
            orderNo = configOrder.getOrderNo();
            if (payType == 1) {
                Map<String, Object> parame = new HashMap<>();
                parame.put("ip", mIpAddress);
                parame.put("orderNo", configOrder.getOrderNo());
                WXPayEntryActivity.orderNo = configOrder.getOrderNo();
                parame.put("orderType", "commodity");
                wxPayPresenter.toPay(parame);
            } else {
                heilPayPresenter.onPay(configOrder.getOrderNo(), "commodity");
            }
        } else {
            Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
            intent.putExtra("orderNo", configOrder.getOrderNo());
            skipActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreateOrderFailed(String message) {
        CustomToast.makeText(message);
        // The loading popup is dismissed only if showing, since the confirm path creates orders
        // without showing it.
        if (loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void onFindByUserIdSuccess(UserBean userBean) {
        // Used only when building the order body; a later lookup answer replaces it.
        this.userBean = userBean;
    }

    @Override
    public void onFindByUserIdFailed(String message) {
        CustomToast.makeText(message);
    }

    @Override
    public void onWxPaySuccess(WxPayBean wxPayBean) {
        //加载界面取消
        if (loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
        // The payment-method popup is dismissed along with the loading one; this callback follows
        // only payType 1, which is set only from that popup.
        basePopupView.dismiss();
        WxPayBean.SignRequest signRequest = wxPayBean.getData();
        // The signed fields from the server response are copied into a PayReq and handed to the
        // WeChat app through api; the payment result is handled outside this activity.
        PayReq request = new PayReq();
        //微信支付
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = signRequest.getPartnerid();
        request.prepayId = signRequest.getPrepayid();
        request.packageValue = signRequest.getWxPackage();
        request.nonceStr = signRequest.getNoncestr();
        request.timeStamp = signRequest.getTimestamp();
        request.sign = signRequest.getSign();
        api.sendReq(request);
    }

    @Override
    public void onWxPayFailed(String message) {
        // Shows the message and hides the loading popup; the order was already created by this
        // point and the user stays on checkout.
        CustomToast.makeText(message);
        if (loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    /**
     * Success of the non-WeChat payment: opens details for the orderNo saved in
     * onCreateOrderSuccess and closes checkout.
     */
    @Override
    public void onPaySuccess() {
        //加载界面取消
        if (loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
        basePopupView.dismiss();

        CustomToast.makeText("支付成功");

        Intent intent = new Intent(this, OrderDetailsActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPayFailed(String message) {
        // Handled like a WeChat failure: toast, loading popup hidden, checkout stays open.
        CustomToast.makeText(message);
        if (loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }
}
