/*
 * Shows one order's full details, fetched by the order number passed in the intent, and lets the
 * user pay it while it is unpaid. initData asks FindOrderDetailsPresenter for the order.
 * onFindSuccess stores the returned data in dataBean and fills the order, shipping, payment,
 * product and consignee fields, showing or hiding rows based on which values are present and on
 * the order status. The pay button, the password event and PayOrderPresneter all read the order
 * number from dataBean, so nothing can be paid until a detail load has succeeded. The copy row
 * puts the shown express number on the clipboard.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.graphics.Paint;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.GoodBean;
import com.melleria.shop.yz.haibe.bean.KeyPBean;
import com.melleria.shop.yz.haibe.bean.OrderDetailsBean;
import com.melleria.shop.yz.haibe.even.DialogEvent;
import com.melleria.shop.yz.haibe.even.PayEvent;
import com.melleria.shop.yz.haibe.presenter.FindGoodPresenter;
import com.melleria.shop.yz.haibe.presenter.FindOrderDetailsPresenter;
import com.melleria.shop.yz.haibe.presenter.PayOrderPresneter;
import com.melleria.shop.yz.haibe.presenter.impl.FindGoodPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.FindOrderDetailsPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.PayOrderPresneterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;
import com.melleria.shop.yz.haibe.ui.dialog.PwdDialog;
import com.melleria.shop.yz.util.ActivityManagerUtils;
import com.melleria.shop.yz.util.NullUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity<PayEvent> implements FindOrderDetailsPresenter.View,PayOrderPresneter.View,FindGoodPresenter.View {
    FindOrderDetailsPresenter findOrderDetailsPresenter;
    PayOrderPresneter payOrderPresneter;
    FindGoodPresenter findGoodPresenter;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_price)
    TextView tv_prices;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_commodity)
    ImageView iv_head;
    /**
     * Order info texts by index: 0 number, 1 computed total, 2 order time, 3 status, 4 payment
     * time, 5 energy value in the gift row.
     */
    @BindViews({R.id.tv_orderNo, R.id.tv_orderPrice, R.id.tv_orderDate, R.id.tv_orderStatus,R.id.tv_pay_time,R.id.tv_gitf})
    List<TextView> tv_orderMessage = new ArrayList<>();
    /**
     * Consignee texts by index: 0 name, 1 phone, 2 address.
     */
    @BindViews({R.id.tv_receiptName, R.id.tv_receipPhone, R.id.tv_receipAddress})
    List<TextView> tv_orderReceipt = new ArrayList<>();
    /**
     * Shipping texts by index: 0 express company, 1 express number, 2 delivery time; the copy
     * action reads index 1.
     */
    @BindViews({R.id.tv_shipName, R.id.tv_shipNo, R.id.tv_shipDate})
    List<TextView> tv_orderShip = new ArrayList<>();
    @BindView(R.id.ll_fahuo)
    LinearLayout ll_fahuo;
    @BindView(R.id.rl_pay)
    RelativeLayout rl_pay;
    @BindView(R.id.rl_gitf)
    RelativeLayout rl_gitf;
    @BindView(R.id.rl_pay_time)
    RelativeLayout rl_pay_time;
    @BindView(R.id.tv_nowpay)
    TextView tv_nowpay;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    /**
     * Last loaded order; it is null until onFindSuccess gets data, and every pay path checks it
     * first.
     */
    OrderDetailsBean.DataBean dataBean;

    @Override
    protected boolean initWhiteBarColor() {
        return true;
    }

    @Override
    protected int initTitle() {
        return R.string.order_detail_title;
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        // setFlags replaces all of the paint's flags, so anti-aliasing is added back alongside the
        // strike-through.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        String orderNo = getIntent().getStringExtra("orderNo");
        // Presenters are created before the order number check, so they exist even when no number
        // was passed and no request is made.
        findOrderDetailsPresenter = new FindOrderDetailsPresenterImpl(this);
        findGoodPresenter = new FindGoodPresenterImpl(this);
        payOrderPresneter =new PayOrderPresneterImpl(this);
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        findOrderDetailsPresenter.findOrderDetails(orderNo);
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMainThread(PayEvent payEvent) {
        // Event 1 opens the password dialog tagged "orderDetailPwd"; event 2 carries the password
        // and pays the loaded order's number.
        switch (payEvent.getEventId()) {
            case 1:
                DialogShow.pwdDialog(getActivity(), "orderDetailPwd");
                break;
            case 2:
                if (!isActive()) {
                    return;
                }
                // Posted before the checks, so it goes out even when no order is loaded or the
                // password is empty.
                EventBus.getDefault().post(DialogEvent.getInstance(1));
                if (dataBean == null) {
                    return;
                }
                KeyPBean keyPBean = (KeyPBean) payEvent.getData();
                if (keyPBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(keyPBean.getPwd())) {
                    return;
                }
                payOrderPresneter.toPay(dataBean.getOrderNo(),keyPBean.getPwd());
                break;
        }

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.rl_copy,R.id.tv_nowpay})
    public void onClick(View view) {
        switch (view.getId()) {
            // Needs loaded data; the order's number and paid price go to the pay dialog.
            case R.id.tv_nowpay:
                if (dataBean == null) {
                    return;
                }
                DialogShow.payDialog(getActivity(), dataBean.getOrderNo(), dataBean.getPricePaid());
                break;
            case R.id.rl_copy:
                // tv_copy is hidden when there is no express number, so copying is skipped in that
                // case.
                if (tv_copy.getVisibility() == View.GONE) {
                    return;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the displayed express number from shipping text index 1 with the
                // text-based ClipboardManager.
                cmb.setText(tv_orderShip.get(1).getText().toString()); // 设置内容到粘贴板
                toast("复制成功");
                break;
        }
    }

    @Override
    public void onFindSuccess(OrderDetailsBean bean) {
        // A response without data sets dataBean to null and leaves the views as they were, which
        // keeps paying blocked.
        dataBean = bean.getData();
        if (dataBean == null) {
            return;
        }
        tv_orderMessage.get(0).setText(NullUtil.getString(dataBean.getOrderNo()));
        tv_orderMessage.get(2).setText(NullUtil.getString(dataBean.getOrderDateTime()));
        tv_orderMessage.get(3).setText(NullUtil.getString(dataBean.getOrderStatus()));
        // The shipping block shows when at least one of company, number or delivery time is
        // present; the copy action shows only when there is a number.
        if (TextUtils.isEmpty(dataBean.getExpressCompany()) &&
                TextUtils.isEmpty(dataBean.getExpressNo()) &&
                TextUtils.isEmpty(dataBean.getDeliveryDateTime())) {
            ll_fahuo.setVisibility(View.GONE);
        } else {
            ll_fahuo.setVisibility(View.VISIBLE);
            tv_orderShip.get(0).setText(NullUtil.getString(dataBean.getExpressCompany()));
            tv_orderShip.get(1).setText(NullUtil.getString(dataBean.getExpressNo()));
            tv_copy.setVisibility(TextUtils.isEmpty(dataBean.getExpressNo()) ? View.GONE : View.VISIBLE);
            tv_orderShip.get(2).setText(NullUtil.getString(dataBean.getDeliveryDateTime()));
        }
        // The payment time row shows only when a time exists, so that value is set without
        // NullUtil.
        if (TextUtils.isEmpty(dataBean.getPaymentDateTime())) {
            rl_pay_time.setVisibility(View.GONE);
        }else {
            rl_pay_time.setVisibility(View.VISIBLE);
            tv_orderMessage.get(4).setText(dataBean.getPaymentDateTime());
        }
        tv_prices.setText(NullUtil.getString(dataBean.getPricePaid()));
        // A null status is switched as an empty string and falls into default. Cases match
        // display text.
        switch (NullUtil.getString(dataBean.getOrderStatus())) {
            // Only this status shows the pay bar and hides the gift row.
            case "未付款":
                rl_gitf.setVisibility(View.GONE);
                rl_pay.setVisibility(View.VISIBLE);
                break;
            // These two statuses show the gift row with the energy value, then fall through to
            // default, which hides the pay bar. Any other status only hides the pay bar and leaves
            // the gift row as it was.
            case "待发货":
            case "已完成":
                rl_gitf.setVisibility(View.VISIBLE);
                tv_orderMessage.get(5).setText(""+dataBean.getEnergy());
            default:
                rl_pay.setVisibility(View.GONE);
                break;
        }
        // Only the first commodity is shown, and only when the list is non-empty.
        if (dataBean.getOrderCommodityList() != null && dataBean.getOrderCommodityList().size() != 0) {
            OrderDetailsBean.DataBean.OrderCommodityListBean commodityListBean = dataBean.getOrderCommodityList().get(0);
            Glide.with(getContext()).load(NullUtil.getString(commodityListBean.getPicture())).into(iv_head);
            // The total is discount price times count, set to five decimal places; for example,
            // 12.5 and 2 give 25.00000.
            BigDecimal price = new BigDecimal(commodityListBean.getDiscountPrice());
            BigDecimal count = new BigDecimal(commodityListBean.getCount());
            tv_orderMessage.get(1).setText(price.multiply(count).setScale(5)+"");
            tv_name.setText(NullUtil.getString(commodityListBean.getCommodityName()));
            tv_spec.setText(NullUtil.getString(commodityListBean.getCommoditySpecName()));
            // The count is shown with an x prefix, for example x2.
            tv_num.setText(NullUtil.getString("x"+commodityListBean.getCount()));
            tv_old_price.setText(NullUtil.getString(commodityListBean.getOriginalPrice()));
            tv_star.setText(NullUtil.getString(commodityListBean.getDiscountPrice()));
        }
        // Consignee texts are left untouched when the order has no consignee.
        OrderDetailsBean.DataBean.OrderConsigneeBean consigneeBean = dataBean.getOrderConsignee();
        if (consigneeBean != null){
            tv_orderReceipt.get(0).setText(NullUtil.getString(consigneeBean.getName()));
            tv_orderReceipt.get(1).setText(NullUtil.getString(consigneeBean.getMobile()));
            tv_orderReceipt.get(2).setText(NullUtil.getString(consigneeBean.getAddress()));
        }
    }

    @Override
    public void onFindFailed(String message) {
        toast(message);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showMessage(String msg) {
    }

    /**
     * The good lookup result is ignored on this screen.
     */
    @Override
    public void onFindSuccess(GoodBean bean) {

    }

    /**
     * Confirms the payment and closes the open PwdDialog; the details already shown are not
     * reloaded.
     */
    @Override
    public void onPaySuccess() {
        toast("支付成功");
        ActivityManagerUtils.getInstance().finishActivityclass(PwdDialog.class);
    }

    @Override
    public void onPayFailed(String err) {
        toast(err);
    }

}
