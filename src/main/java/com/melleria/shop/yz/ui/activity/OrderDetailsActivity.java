/*
 * Shows one order, named by the "orderNo" intent extra, and lets the user act on it according to
 * its status. Each onResume asks FindOrderPresenter for the order. findOrderSuccess caches the
 * result in orderBean, fills the dates, consignee, item rows, topic deductions and payment
 * history, and lets setStatus pick the icon, label and action button. If the order has an express
 * number, it also asks ExpressPresenter for the latest tracking entry. The action button reads the
 * cached status to confirm receipt, open the comment screen, or open a PayWindow that starts a
 * WeChat or HeilPay payment, whose callbacks close the loading popup shown when a payment is
 * chosen.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity;
import com.melleria.shop.yz.entity.Express;
import com.melleria.shop.yz.entity.OrderBean;
import com.melleria.shop.yz.entity.WxPayBean;
import com.melleria.shop.yz.presenter.ExpressPresenter;
import com.melleria.shop.yz.presenter.FindOrderPresenter;
import com.melleria.shop.yz.presenter.HeilPayPresenter;
import com.melleria.shop.yz.presenter.OrderChangePresenter;
import com.melleria.shop.yz.presenter.WxPayPresenter;
import com.melleria.shop.yz.presenter.impl.ExpressPresenterImpl;
import com.melleria.shop.yz.presenter.impl.FindOrderPresenterImpl;
import com.melleria.shop.yz.presenter.impl.HeilPayPresenterImpl;
import com.melleria.shop.yz.presenter.impl.OrderChangePresenterImpl;
import com.melleria.shop.yz.presenter.impl.WxPayPresenterImpl;
import com.melleria.shop.yz.ui.popup.PayWindow;
import com.melleria.shop.yz.util.BlankUtil;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.IPUtil;
import com.melleria.shop.yz.util.TextHelp;
import com.melleria.shop.yz.wxapi.WXPayEntryActivity;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseHeadToolActivity implements FindOrderPresenter.View, ExpressPresenter.View, WxPayPresenter.View, OrderChangePresenter.View, HeilPayPresenter.View {
    /**
     * Each view field is assigned by OrderDetailsActivity_ViewBinding from the layout id in its
     * annotation, so it is only usable after binding.
     */
    @BindView(R.id.ivOrderStauts)
    ImageView ivOrderStauts;
    @BindView(R.id.tvOrderStauts)
    TextView tvOrderStauts;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderCreateDate)
    TextView tvOrderCreateDate;
    @BindView(R.id.tvOrderPayDate)
    TextView tvOrderPayDate;
    @BindView(R.id.tvOrderShipDate)
    TextView tvOrderShipDate;
    @BindView(R.id.tvOrderDoneDate)
    TextView tvOrderDoneDate;
    /**
     * The pay, ship and done date rows are hidden when the matching timestamp is 0.
     */
    @BindView(R.id.rlPayDate)
    RelativeLayout rlPayDate;
    @BindView(R.id.rlShipDate)
    RelativeLayout rlShipDate;
    @BindView(R.id.rlDoneDate)
    RelativeLayout rlDoneDate;
    @BindView(R.id.llCommodityContainer)
    LinearLayout llCommodityContainer;
    @BindView(R.id.llCommodityPay)
    LinearLayout llCommodityPay;
    @BindView(R.id.llPayLayout)
    LinearLayout llPayLayout;
    @BindView(R.id.tvPriceTotal)
    TextView tvPriceTotal;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.tvPayTotal)
    TextView tvPayTotal;
    /**
     * setStatus hides this row for pending and canceled orders and shows it for the other known
     * statuses.
     */
    @BindView(R.id.rlPayTotal)
    RelativeLayout rlPayTotal;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvUserMsg)
    TextView tvUserMsg;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * This row is shown only when the order has an express number, and it is tappable through
     * onClick.
     */
    @BindView(R.id.rlExpress)
    RelativeLayout rlExpress;
    @BindView(R.id.llTopics)
    LinearLayout llTopics;

    FindOrderPresenter findOrderPresenter;
    HeilPayPresenter heilPayPresenter;
    ExpressPresenter expressPresenter;
    WxPayPresenter wxPayPresenter;
    /**
     * This holds the last order loaded. It stays null until the first findOrderSuccess, and
     * onClick ignores the action button while it is null.
     */
    OrderBean orderBean;
    String orderNo;
    /**
     * This holds the PayWindow popup built in onClick.
     */
    BasePopupView basePopupView;
    /**
     * This is created and registered in initData, and onWxPaySuccess later sends the signed PayReq
     * through it.
     */
    IWXAPI api = null;
    /**
     * A background thread started in initData fills this in. Until that thread finishes it stays
     * empty, and a WeChat payment started earlier sends an empty "ip".
     */
    String mIpAddress = "";
    /**
     * onClick shows this after a payment choice, and the pay success and failure callbacks dismiss
     * it if it is showing.
     */
    BasePopupView loadingPopup;

    @Override
    protected int getViewId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleName("我的订单");
        // The order number comes only from the intent, and every load and reload uses it.
        orderNo = getIntent().getStringExtra("orderNo");
        // With a blank order number this returns early, so none of the popups, the WeChat API or
        // the presenters below are created.
        if (TextHelp.isNull(orderNo)) {
            return;
        }
        loadingPopup = new XPopup.Builder(getContext()).asLoading();
        // The app id is registered here, before any request is sent in onWxPaySuccess, and
        // onWxPaySuccess puts the same id into the PayReq.
        api = WXAPIFactory.createWXAPI(getContext(), null);
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        // IPUtil.GetNetIp runs on a worker thread, and its result is written straight into the
        // field without any hand-off to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mIpAddress = IPUtil.GetNetIp();
            }
        }).start();

        // Each presenter takes this activity as its View and reports back through the callback
        // methods below.
        findOrderPresenter = new FindOrderPresenterImpl(this);
        heilPayPresenter=new HeilPayPresenterImpl(this);
        expressPresenter = new ExpressPresenterImpl(this);
        wxPayPresenter = new WxPayPresenterImpl(this);
        orderChangePresenter = new OrderChangePresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is fetched again every time the screen resumes, so after the comment screen or
        // a payment the status and button reflect the server's current state.
        findOrderPresenter.findOrderByOrderNo(orderNo);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Taps on the action button and the express row both reach this one handler through the
     * binding class.
     */
    @OnClick({R.id.rlExpress, R.id.tvBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBtn:
                if (orderBean == null) {
                    return;
                }
                // The status strings here match the ones setStatus turns into button labels, so
                // each label leads to its own action.
                switch (orderBean.getOrderStatus()) {
                    case "Shipped"://确认收货
                        // The result comes back through onChangeOrderSuccess, which shows a toast
                        // and reloads the order, or through onChangeOrderFailed.
                        orderChangePresenter.receipt(orderBean.getOrderNo());
                        break;
                    case "NoCommented"://去评价
                        Intent intent = new Intent(getContext(), WriteCommentActivity.class);
                        intent.putExtra("order", orderBean);
                        skipActivity(intent);
                        break;
                    case "Pending"://去支付
                        // The pay window shows the order's price total as text and reports pos 1
                        // for WeChat and pos 2 for HeilPay.
                        basePopupView = new XPopup.Builder(getContext()).asCustom(new PayWindow(getContext(), orderBean.getPriceTotal() + "", new PayWindow.OnItemClick() {
                            @Override
                            public void onItemClick(int pos) {
                                switch (pos) {
                                    case 1: {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("ip", mIpAddress);
                                        map.put("orderNo", orderBean.getOrderNo());
                                        // The order number is also stored on WXPayEntryActivity's
                                        // static field before the request starts.
                                        WXPayEntryActivity.orderNo = orderBean.getOrderNo();
                                        map.put("orderType", "commodity");
                                        wxPayPresenter.toPay(map);
                                    }
                                    break;
                                    case 2: {
                                        // HeilPay payments report through onPaySuccess or
                                        // onPayFailed.
                                        heilPayPresenter.onPay(orderBean.getOrderNo(),"commodity");

                                    }
                                    break;
                                }
                                // The loading popup is shown for any pos, and only the pay
                                // callbacks dismiss it.
                                loadingPopup.show();
                            }
                        })).show();
                        break;
                    default:
                        break;
                }
                break;

            case R.id.rlExpress: {
                // With no order loaded yet, or no express number, the user gets a toast saying
                // there is no logistics information and nothing opens.
                if (orderBean == null || TextHelp.isNull(orderBean.getExpressNo())) {
                    CustomToast.makeText("暂无物流信息");
                    return;
                }
                ExpressActivity.startExpressActivity(getContext(), orderBean.getExpressNo());
            }
            break;
        }
    }

    @Override
    public void findOrderSuccess(OrderBean data) {
        // The order is cached first so that onClick sees the new status even if filling the views
        // fails later.
        orderBean = data;
        // The button is made visible here, but setStatus may hide it again, depending on the
        // status.
        tvBtn.setVisibility(View.VISIBLE);
        // Timestamps are formatted to minute precision as year-month-day hour:minute.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tvOrderNo.setText(TextHelp.getString(data.getOrderNo()));
        tvOrderCreateDate.setText(simpleDateFormat.format(data.getCreateDate()));
        // A timestamp of 0 means the step has not happened. The row is hidden, yet its text is
        // still formatted from that 0.
        rlPayDate.setVisibility(data.getPaymentDate() == 0 ? View.GONE : View.VISIBLE);
        tvOrderPayDate.setText(simpleDateFormat.format(data.getPaymentDate()));
        rlShipDate.setVisibility(data.getDeliveryDate() == 0 ? View.GONE : View.VISIBLE);
        tvOrderShipDate.setText(simpleDateFormat.format(data.getDeliveryDate()));
        rlDoneDate.setVisibility(data.getDoneDate() == 0 ? View.GONE : View.VISIBLE);
        tvOrderDoneDate.setText(simpleDateFormat.format(data.getDoneDate()));
        // setStatus runs after the button is made visible above. A blank status therefore leaves
        // the button visible with its earlier text.
        setStatus(data.getOrderStatus());
        if (data.getConsignee() != null) {
            tvUserMsg.setText(TextHelp.getStrings(data.getConsignee().getName(), "   ", data.getConsignee().getMobile()));
            tvAddress.setText(TextHelp.getString(data.getConsignee().getAddress()));
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Clearing first keeps each reload from onResume from adding a second copy of every item
        // row.
        llCommodityContainer.removeAllViews();
        for (int i = 0; i < data.getCommodities().size(); i++) {
            OrderBean.CommoditiesBean commoditiesBean = data.getCommodities().get(i);
            View view = inflater.inflate(R.layout.item_order_commodity, null);
            TextView tvSp = view.findViewById(R.id.tvSp);
            TextView numberCtrl = view.findViewById(R.id.numberCtrl);
            ImageView ivCommodityImg = view.findViewById(R.id.ivCommodityImg);
            TextView tvCommodityName = view.findViewById(R.id.tvCommodityName);
            TextView tvGoodsPrice = view.findViewById(R.id.tvGoodsPrice);
            TextView tvOriginalPrice = view.findViewById(R.id.tvOriginalPrice);
            View viewLine = view.findViewById(R.id.view);
            numberCtrl.setText("x" + commoditiesBean.getCount());
            Glide.with(getContext()).load(TextHelp.getString(commoditiesBean.getPicture())).into(ivCommodityImg);
            tvCommodityName.setText(BlankUtil.getString(commoditiesBean.getName()));
            tvSp.setText(BlankUtil.getString(commoditiesBean.getCommoditySpecName()));
            tvGoodsPrice.setText(TextHelp.RMB + commoditiesBean.getSalePrice());
            tvOriginalPrice.setText(TextHelp.RMB + commoditiesBean.getOriginalPrice());
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // Every row except the last keeps its divider. With 3 items, rows 0 and 1 show the
            // line and row 2 hides it.
            viewLine.setVisibility(i == data.getCommodities().size() - 1 ? View.GONE : View.VISIBLE);
            llCommodityContainer.addView(view);
        }
        tvPriceTotal.setText(TextHelp.RMB + data.getPriceTotal());
        tvFreight.setText(TextHelp.RMB + data.getFreight());
        tvPayTotal.setText(TextHelp.RMB + data.getPricePaid());

        // Topic rows reuse the payment-history layout and prefix the price with a minus sign,
        // because they are deductions. The container is cleared only when the list is non-empty.
        if (!TextHelp.isNull(data.getTopics())) {
            LayoutInflater inf = LayoutInflater.from(getContext());
            llTopics.removeAllViews();
            for (int i = 0; i < data.getTopics().size(); i++) {
                OrderBean.TopicsBean payHistoriesBean = data.getTopics().get(i);
                View view = inf.inflate(R.layout.item_order_payhistories, null);
                TextView tvName = view.findViewById(R.id.tvName);
                TextView tvPrice = view.findViewById(R.id.tvPrice);
                tvName.setText(TextHelp.getString(payHistoriesBean.getTopicName()));
                tvPrice.setText("-" + TextHelp.RMB + payHistoriesBean.getRatePrice());
                llTopics.addView(view);
            }
        }


        // The payment-history section appears only when there is at least one entry, and it is
        // rebuilt from scratch on each load.
        if (!TextHelp.isNull(data.getPayHistories())) {
            llPayLayout.setVisibility(View.VISIBLE);
            LayoutInflater inf = LayoutInflater.from(getContext());
            llCommodityPay.removeAllViews();
            for (int i = 0; i < data.getPayHistories().size(); i++) {
                OrderBean.PayHistoriesBean payHistoriesBean = data.getPayHistories().get(i);
                View view = inf.inflate(R.layout.item_order_payhistories, null);
                TextView tvName = view.findViewById(R.id.tvName);
                TextView tvPrice = view.findViewById(R.id.tvPrice);
                tvName.setText(TextHelp.getString(payHistoriesBean.getName()));
                tvPrice.setText(TextHelp.RMB + payHistoriesBean.getPrice());
                llCommodityPay.addView(view);
            }
        } else {
            llPayLayout.setVisibility(View.GONE);
        }

        // The tracking lookup starts only when an express number exists, and its result fills
        // tvStatus and tvTime in findOrderExpressSuccess.
        if (!TextHelp.isNull(data.getExpressNo())) {
            rlExpress.setVisibility(View.VISIBLE);
            expressPresenter.findMyOrderExpress(data.getExpressNo());
        } else {
            rlExpress.setVisibility(View.GONE);
        }
    }

    @Override
    public void findOrderFailed(String e) {
        // On failure only the action button is hidden, and the other views keep whatever a
        // previous load showed.
        tvBtn.setVisibility(View.GONE);
    }

    /**
     * 设置状态
     */
    private void setStatus(String status) {
        // A blank status returns before anything is reset, so the icon, label and pay-total row
        // stay as they were.
        if (TextHelp.isNull(status)) {
            return;
        }
        // By default the button is hidden and the pay total is shown, and the cases below override
        // that per status.
        tvBtn.setVisibility(View.GONE);
        rlPayTotal.setVisibility(View.VISIBLE);
        // The status string maps to a code first and the code then picks the display. An unknown
        // string keeps -1, matches no case, and leaves only the defaults above applied.
        int type = -1;
        switch (status) {
            case "Paid":
                type = 1;
                break;
            case "Pending":
                type = 0;
                break;
            case "Shipped":
                type = 2;
                break;
            case "Finished":
                type = 4;
                break;
            case "Canceled":
                type = 5;
                break;
            case "NoCommented":
                type = 3;
                break;
        }
        switch (type) {
            case 0: //待支付
                ivOrderStauts.setImageResource(R.drawable.wait_paid_big);
                tvOrderStauts.setText("待支付");
                tvBtn.setVisibility(View.VISIBLE);
                rlPayTotal.setVisibility(View.GONE);
                tvBtn.setText("立即支付");
                break;
            // Paid orders get the same icon as pending ones but no action button.
            case 1: //待发货
                ivOrderStauts.setImageResource(R.drawable.wait_paid_big);
                tvOrderStauts.setText("待发货");
                break;
            case 2: //待收货
                ivOrderStauts.setImageResource(R.drawable.wait_ship_big);
                tvOrderStauts.setText("待收货");
                tvBtn.setVisibility(View.VISIBLE);
                tvBtn.setText("确认收货");
                break;
            case 3: //待评价
                ivOrderStauts.setImageResource(R.drawable.wait_comment_big);
                tvOrderStauts.setText("待评价");
                tvBtn.setVisibility(View.VISIBLE);
                tvBtn.setText("去评价");
                break;
            // Finished and canceled orders keep the previous icon, because these cases set only
            // the text.
            case 4: //已完成
                tvOrderStauts.setText("已完成");
                break;
            case 5: //已取消
                tvOrderStauts.setText("已取消");
                rlPayTotal.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void findOrderExpressSuccess(Express express) {
        // Only the first tracking entry, in the order the presenter returns it, is shown. An empty
        // or null list leaves the row as it was.
        List<Express.ListBean> listBeanList = express.getList();
        if (!TextHelp.isNull(listBeanList)) {
            rlExpress.setVisibility(View.VISIBLE);
            Express.ListBean listBean = listBeanList.get(0);
            tvStatus.setText(TextHelp.getString(listBean.getStatus()));
            tvTime.setText(TextHelp.getString(listBean.getTime()));
        }
    }

    @Override
    public void findOrderExpressFailed(String e) {
        rlExpress.setVisibility(View.GONE);
    }

    @Override
    public void onWxPaySuccess(WxPayBean baseResponse) { //微信支付
        if (loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
        // The PayReq is filled from the server-signed fields. The appId must be the one registered
        // in initData for the WeChat app to accept it.
        WxPayBean.SignRequest signRequest = baseResponse.getData();
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID_PLACEHOLDER";
        request.partnerId = signRequest.getPartnerid();
        request.prepayId = signRequest.getPrepayid();
        request.packageValue = signRequest.getWxPackage();
        request.nonceStr = signRequest.getNoncestr();
        request.timeStamp = signRequest.getTimestamp();
        request.sign = signRequest.getSign();
        api.sendReq(request);
    }

    @Override
    public void onWxPayFailed(String e) {
        if (loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
        CustomToast.makeText(e);
    }

    @Override
    public void onChangeOrderSuccess() {
        CustomToast.makeText("操作成功");
        // After a successful status change, the order is reloaded so that the new status, label
        // and button appear.
        findOrderPresenter.findOrderByOrderNo(orderNo);
    }

    @Override
    public void onChangeOrderFailed(String e) {
        CustomToast.makeText(e);
    }


    /**
     * initData assigns this field, and onClick uses it only when the order is "Shipped".
     */
    OrderChangePresenter orderChangePresenter;

    /**
     * A successful HeilPay payment only shows a toast here, and the order display refreshes the
     * next time onResume runs.
     */
    @Override
    public void onPaySuccess() {
        if (loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
        CustomToast.makeText("支付成功");
    }

    @Override
    public void onPayFailed(String e) {
        if (loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
        CustomToast.makeText(e);
    }
}
