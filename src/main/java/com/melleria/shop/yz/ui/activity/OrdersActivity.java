/*
 * Shows the user's orders in a paged pull-to-refresh list filtered by five status tabs, and lets
 * the user open, delete, pay for, confirm receipt of or review an order. One shared query map
 * carries userId, status and page to the order-search presenter. setView fills status and page,
 * the refresh and load-more listeners update page, and onFindOrdersSuccess replaces or appends the
 * list and moves mCurPage forward. Four presenters report back through the View callbacks here,
 * which close the loading and pay popups and reload the list after a change. The adapter and
 * presenters that setView and initListener use are created in initData.
 */
package com.melleria.shop.yz.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseRecyclerActivity;
import com.melleria.shop.yz.entity.OrderBean;
import com.melleria.shop.yz.entity.OrdersBean;
import com.melleria.shop.yz.entity.WxPayBean;
import com.melleria.shop.yz.presenter.FindOrdersPrensenter;
import com.melleria.shop.yz.presenter.HeilPayPresenter;
import com.melleria.shop.yz.presenter.OrderChangePresenter;
import com.melleria.shop.yz.presenter.WxPayPresenter;
import com.melleria.shop.yz.presenter.impl.FindOrdersPrensenterImpl;
import com.melleria.shop.yz.presenter.impl.HeilPayPresenterImpl;
import com.melleria.shop.yz.presenter.impl.OrderChangePresenterImpl;
import com.melleria.shop.yz.presenter.impl.WxPayPresenterImpl;
import com.melleria.shop.yz.ui.adapter.OrdersAdapter;
import com.melleria.shop.yz.ui.popup.PayWindow;
import com.melleria.shop.yz.ui.widget.DialogUtil;
import com.melleria.shop.yz.util.CustomToast;
import com.melleria.shop.yz.util.IPUtil;
import com.melleria.shop.yz.util.TextHelp;
import com.melleria.shop.yz.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrdersActivity extends BaseRecyclerActivity implements FindOrdersPrensenter.View,
        OrderChangePresenter.View, WxPayPresenter.View, HeilPayPresenter.View {
    /**
     * Presenters created in initData; each reports back through the matching View interface this
     * activity implements.
     */
    FindOrdersPrensenter findOrdersPrensenter;
    /**
     * Handles both deleting (cancelOrder) and confirming receipt; its callbacks
     * onChangeOrderSuccess and onChangeOrderFailed don't say which of the two actions finished.
     */
    OrderChangePresenter cancelOrderPresenter;
    WxPayPresenter wxPayPresenter;
    HeilPayPresenter heilPayPresenter;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvWaitPaid)
    TextView tvWaitPaid;
    @BindView(R.id.tvWaitShip)
    TextView tvWaitShip;
    @BindView(R.id.tvWaitReceipt)
    TextView tvWaitReceipt;
    @BindView(R.id.tvWaitComment)
    TextView tvWaitComment;
    /**
     * Underline indicators for the five tabs; setView shows the chosen tab's underline and hides
     * the one it showed before.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    /**
     * Shown in place of the list when the loaded orders are empty.
     */
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    OrdersAdapter ordersAdapter;
    /**
     * The underline and label highlighted last, kept so setView can reset them before highlighting
     * the next tab; both are null until the first setView.
     */
    View view;
    TextView tv;
    /**
     * Tab index 0–4 from the launching intent; onResume and onPaySuccess reload this tab, not the
     * one last clicked, because tab clicks never change it.
     */
    int tab;
    List<OrderBean> orderBeans = new ArrayList<>();
    /**
     * Query parameters shared by every order search: userId is put once, status is replaced per
     * tab, and page is replaced per request.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Pay window opened by the last Pending button click; both payment success callbacks dismiss
     * it.
     */
    BasePopupView basePopupView;
    BasePopupView loadingPopup;
    IWXAPI api = null;
    /**
     * Set by a background thread in initData and sent as "ip" in a WeChat payment request.
     */
    String mIpAddress = "";

    @Override
    protected void initData() {
        headTool.setTitleName(R.string.my_order);
        // A launch without the extra falls back to tab 0, the All tab.
        tab = getIntent().getIntExtra("tab", 0);
        loadingPopup = new XPopup.Builder(getContext()).asLoading();
        // Concatenated to a String because the map holds only strings.
        map.put("userId", "" + getUserId_2());
        api = WXAPIFactory.createWXAPI(getContext(), null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        ordersAdapter = new OrdersAdapter(getContext(), orderBeans);
        rcvList.setAdapter(ordersAdapter);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The IP lookup goes over the network, so it runs off the main thread; the field is read
        // later, when a WeChat payment starts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mIpAddress = IPUtil.GetNetIp();
            }
        }).start();
        findOrdersPrensenter = new FindOrdersPrensenterImpl(this);
        cancelOrderPresenter = new OrderChangePresenterImpl(this);
        heilPayPresenter = new HeilPayPresenterImpl(this);
        wxPayPresenter = new WxPayPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the intent's tab from page 0 on every resume, so the list is fetched again after
        // returning from the detail, comment or payment screens.
        setView(tab);
    }

    @Override
    protected int getViewId() {
        return R.layout.activty_orders;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Both gestures start enabled; onFindOrdersSuccess turns load-more off while the list is
        // empty.
        srLayout.setEnableLoadMore(true);
        srLayout.setEnableRefresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ordersAdapter.setOnClickItemListener(new OrdersAdapter.onClickItemListener() {
            @Override
            public void onItemClick(int position) {
                OrderBean orderBean = orderBeans.get(position);
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                intent.putExtra("orderNo", orderBean.getOrderNo());
                skipActivity(intent);
            }

            @Override
            public void onDelClick(final int position) {
                final OrderBean orderBean = orderBeans.get(position);
                // The order is removed only from the dialog's confirm action, through cancelOrder
                // with the order number passed through TextHelp.getString.
                DialogUtil.normalDialog(getContext(), "确认删除", "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrderPresenter.cancelOrder(TextHelp.getString(orderBean.getOrderNo()));
                    }
                });

            }

            @Override
            public void onBtnClick(int position) {
                final OrderBean orderBean = orderBeans.get(position);
                // Only these three statuses have a button action; any other status string does
                // nothing.
                switch (orderBean.getOrderStatus()) {
                    case "Pending":
                        // The price total is shown as text; the type passed to the callback picks
                        // the payment route.
                        basePopupView = new XPopup.Builder(getContext()).asCustom(new PayWindow(getContext(), "" + orderBean.getPriceTotal(),
                                new PayWindow.OnItemClick() {
                                    @Override
                                    public void onItemClick(int type) {
                                        switch (type) {
                                            case 1:
                                                // A local map that shadows the field, so the shared
                                                // query map keeps only the string search parameters.
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("ip", mIpAddress);
                                                map.put("orderNo", orderBean.getOrderNo());
                                                map.put("orderType", "commodity");
                                                // The order number goes into a static field on
                                                // WXPayEntryActivity before the payment request is
                                                // sent.
                                                WXPayEntryActivity.orderNo = orderBean.getOrderNo();
                                                wxPayPresenter.toPay(map);
                                                break;
                                            case 2:
                                                heilPayPresenter.onPay(orderBean.getOrderNo(), "commodity");
                                                break;
                                        }
                                        // Shown after either request is sent; the pay and WeChat
                                        // callbacks dismiss it.
                                        loadingPopup.show();
                                    }
                                }));
                        basePopupView.show();
                        break;
                    case "Shipped":
                        // Confirms receipt; on success onChangeOrderSuccess reloads the list.
                        cancelOrderPresenter.receipt(orderBean.getOrderNo());
                        break;
                    case "NoCommented":
                        Intent intent = new Intent(getContext(), WriteCommentActivity.class);
                        // The whole OrderBean goes in as an extra, so it must be Serializable or
                        // Parcelable for this putExtra overload.
                        intent.putExtra("order", orderBean);
                        skipActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void refreshListener(@NonNull RefreshLayout refreshLayout) {
        super.refreshListener(refreshLayout);
        // Sends whatever mCurPage holds after the base refresh handling; a successful
        // non-load-more result then sets it to 1.
        map.put("page", "" + mCurPage);
        findOrdersPrensenter.findOrders(map);
    }

    @Override
    public void loadMoreListener(@NonNull RefreshLayout refreshLayout) {
        super.loadMoreListener(refreshLayout);
        // Requests page mCurPage without resetting it: after the first load mCurPage is 1, so page
        // "1" is asked for, and a successful append raises it to 2.
        map.put("page", "" + mCurPage);
        findOrdersPrensenter.findOrders(map, true);
    }

    @OnClick({R.id.rlAll, R.id.rlWaitPaid, R.id.rlWaitShip, R.id.rlWaitReceipt, R.id.tvWaitComment})
    public void onClick(View view) {
        // The last tab is bound on its label tvWaitComment, while the other four are bound on
        // their container layouts.
        switch (view.getId()) {
            case R.id.rlAll:
                setView(0);
                break;
            case R.id.rlWaitPaid:
                setView(1);
                break;
            case R.id.rlWaitShip:
                setView(2);
                break;
            case R.id.rlWaitReceipt:
                setView(3);
                break;
            case R.id.tvWaitComment:
                setView(4);
                break;
        }
    }

    /**
     * Moves the highlight and status filter to the given tab, then always restarts the list from
     * page 0. An index outside 0–4 only clears the old highlight and keeps the previous status.
     */
    private void setView(int index) {
        if (view != null)
            view.setVisibility(View.GONE);
        if (tv != null)
            tv.setTextColor(getResources().getColor(R.color.text_color_000000));
        switch (index) {
            case 0:
                tvAll.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                tv = tvAll;
                view1.setVisibility(View.VISIBLE);
                view = view1;
                map.put("status", "");
                break;
            case 1:
                tvWaitPaid.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                tv = tvWaitPaid;
                view2.setVisibility(View.VISIBLE);
                view = view2;
                map.put("status", "Pending");
                break;
            case 2:
                tvWaitShip.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                tv = tvWaitShip;
                view3.setVisibility(View.VISIBLE);
                view = view3;
                map.put("status", "Paid");
                break;
            case 3:
                tvWaitReceipt.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                tv = tvWaitReceipt;
                view4.setVisibility(View.VISIBLE);
                view = view4;
                map.put("status", "Shipped");
                break;
            case 4:
                tvWaitComment.setTextColor(getResources().getColor(R.color.meun_color_f5222d));
                tv = tvWaitComment;
                view5.setVisibility(View.VISIBLE);
                view = view5;
                map.put("status", "NoCommented");
                break;
        }
        // Page 0 is the first page sent to the server; the non-load-more success then sets
        // mCurPage to 1, the next page to request.
        mCurPage = 0;
        map.put("page", "" + mCurPage);
        findOrdersPrensenter.findOrders(map);
    }

    @Override
    public void onFindOrdersSuccess(OrdersBean ordersBean, boolean loadMore) {
        mTotalPages = ordersBean.getTotalPages();
        // Load more appends and adds one to mCurPage. Any other result replaces the list and sets
        // mCurPage to 1.
        if (loadMore) {
            srLayout.finishLoadMore();
            mCurPage++;
        } else {
            srLayout.finishRefresh();
            mCurPage = 1;
            orderBeans.clear();
        }
        orderBeans.addAll(ordersBean.getContent());
        ordersAdapter.notifyDataSetChanged();
        // Load more stays off while the list is empty, so an empty tab can't ask for further
        // pages.
        srLayout.setEnableLoadMore(orderBeans.size() == 0 ? false : true);
        llNoData.setVisibility(TextHelp.isNull(orderBeans) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFindOrderFailed(String msg) {
        // Both are finished because this callback doesn't say whether a refresh or a load more
        // failed.
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        CustomToast.makeText(msg);
    }

    @Override
    public void onChangeOrderSuccess() {
        CustomToast.makeText("操作成功");
        // A non-load-more reload with the current filter from the first page. The
        // result replaces the list and sets mCurPage to 1.
        mCurPage = 0;
        map.put("page", "" + mCurPage);
        findOrdersPrensenter.findOrders(map);
    }

    @Override
    public void onChangeOrderFailed(String msg) {
        CustomToast.makeText(msg);
    }

    @Override
    public void onPaySuccess() {
        // The isShow check keeps an already closed loading popup from being dismissed again.
        if (loadingPopup.isShow())
            loadingPopup.dismiss();
        // Closes the pay window opened in onBtnClick, then reloads the intent's tab from page 0.
        basePopupView.dismiss();
        CustomToast.makeText("支付成功");
        setView(tab);
    }

    @Override
    public void onPayFailed(String msg) {
        // Unlike the success path, this leaves the pay window open.
        if (loadingPopup.isShow())
            loadingPopup.dismiss();
        CustomToast.makeText(msg);
    }

    @Override
    public void onWxPaySuccess(WxPayBean payBean) {
        if (loadingPopup.isShow())
            loadingPopup.dismiss();
        basePopupView.dismiss();
        // Copies the server-signed fields into a WeChat PayReq; sendReq hands it to the WeChat app
        // through the api registered in initData, and appId matches the one registered there.
        WxPayBean.SignRequest signRequest = payBean.getData();
        PayReq request = new PayReq();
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
    public void onWxPayFailed(String msg) {
        if (loadingPopup.isShow())
            loadingPopup.dismiss();
        CustomToast.makeText(msg);
    }
}
