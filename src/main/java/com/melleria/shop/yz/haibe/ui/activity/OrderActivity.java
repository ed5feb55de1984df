/*
 * Shows the user's orders in a paged, pull-to-refresh list filtered by four status tabs, and lets
 * the user pay an order from that list. Tab clicks, refresh and load-more all call
 * OrderListPresenter.findOrders with the shared page counter and type filter. onFindSuccess then
 * either replaces or appends to contentBeanList, which the adapter renders. Tapping an order
 * stores its number in orderNo and opens the pay dialog. The PayEvents that follow open a password
 * dialog and then pass the stored number and the typed password to PayOrderPresneter, and a
 * successful payment reloads the first page of the current tab.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.bean.GoodBean;
import com.melleria.shop.yz.haibe.bean.KeyPBean;
import com.melleria.shop.yz.haibe.bean.OrderBean;
import com.melleria.shop.yz.haibe.even.DialogEvent;
import com.melleria.shop.yz.haibe.even.PayEvent;
import com.melleria.shop.yz.haibe.presenter.FindGoodPresenter;
import com.melleria.shop.yz.haibe.presenter.OrderListPresenter;
import com.melleria.shop.yz.haibe.presenter.PayOrderPresneter;
import com.melleria.shop.yz.haibe.presenter.impl.FindGoodPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.OrderListPresenterImpl;
import com.melleria.shop.yz.haibe.presenter.impl.PayOrderPresneterImpl;
import com.melleria.shop.yz.haibe.ui.BaseActivity;
import com.melleria.shop.yz.haibe.ui.adapter.OrderAdapter;
import com.melleria.shop.yz.haibe.ui.dialog.DialogShow;
import com.melleria.shop.yz.haibe.ui.dialog.PwdDialog;
import com.melleria.shop.yz.util.ActivityManagerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters; each presenter is built with this activity and reports
 * back through the callbacks below.
 */
public class OrderActivity extends BaseActivity<PayEvent> implements OrderListPresenter.View, PayOrderPresneter.View,FindGoodPresenter.View {

    /**
     * Tab labels and their indicator views are indexed 0 to 3 in the same order as ALL, NO_PAY,
     * WAIT and OVER, and notifyTab relies on that order.
     */
    @BindViews({R.id.tv_all, R.id.tv_no_pay, R.id.tv_wait, R.id.tv_over})
    List<TextView> tabs;
    @BindViews({R.id.view_all, R.id.view_no_pay, R.id.view_wait, R.id.view_over})
    List<View> views;
    @BindView(R.id.srl_order)
    SmartRefreshLayout srl_order;
    @BindView(R.id.rcv_orders)
    RecyclerView rcv_orders;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    OrderAdapter orderAdapter;
    /**
     * Backing list shared with orderAdapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    List<OrderBean.DataBean.ContentBean> contentBeanList = new ArrayList<>();
    /**
     * Status filter sent with every request: empty for all orders, otherwise one of the values set
     * in onClick.
     */
    String type = "";
    /**
     * Quantity passed to SendOrderActivity; it stays 1 in this class.
     */
    int num = 1;
    /**
     * Total page count from the last successful response; load-more stops once page reaches it.
     */
    private int mTotalPages;
    PayOrderPresneter payOrderPresneter;
    private static final int ALL = 0;
    private static final int NO_PAY = 1;
    private static final int WAIT = 2;
    private static final int OVER = 3;
    OrderListPresenter orderListPresenter;
    FindGoodPresenter findGoodPresenter;
    /**
     * Index of the next page to request. A fresh load asks for page 0 and sets this to 1 on
     * success, and each appended page adds 1. With 3 total pages the loads request 0, 1 and 2, and
     * the next load-more finds page == 3 and stops.
     */
    int page = 0;
    /**
     * Order picked in the list, kept so the later password event knows which order to pay.
     */
    String orderNo;

    @Override
    protected boolean initWhiteBarColor() {
        return true;
    }

    @Override
    protected int initTitle() {
        return R.string.my_order_title;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData() {
        tv_nodata.setText("暂无订单数据");
        orderAdapter = new OrderAdapter(getContext(), contentBeanList);
        payOrderPresneter = new PayOrderPresneterImpl(this);
        rcv_orders.setAdapter(orderAdapter);
        rcv_orders.setLayoutManager(new LinearLayoutManager(getContext()));
        orderListPresenter = new OrderListPresenterImpl(this);
        findGoodPresenter = new FindGoodPresenterImpl(this);
        // The first load uses the empty filter, so all orders are requested, and isPull false
        // makes the result replace the list.
        orderListPresenter.findOrders(page, type, false);
    }

    @Override
    protected void initListener() {
        srl_order.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 0 and replaces the list.
                page = 0;
                orderListPresenter.findOrders(page, type, false);
            }
        });
        srl_order.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the stored next page as an append. Past the last page, load-more is
                // switched off until a replacing load in onFindSuccess turns it back on.
                if (page < mTotalPages) {
                    orderListPresenter.findOrders(page, type, true);
                }else {
                    srl_order.setEnableLoadMore(false);
                    finishSrl(true,srl_order);
                    toast("已无更多数据");
                }
            }
        });
        orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // The adapter's index is used directly against the same list the adapter shows.
                OrderBean.DataBean.ContentBean contentBean = contentBeanList.get(index);
                if (contentBean == null) {
                    return;
                }
                // The order is remembered before the dialog opens because payment happens in a
                // later PayEvent, not in this callback.
                orderNo = contentBean.getOrderNo();
                // The paid price is turned into a string by concatenation before it goes to the
                // dialog.
                DialogShow.payDialog(getActivity(), contentBean.getOrderNo(), contentBean.getPricePaid() + "");
            }
        });
    }

    @OnClick({R.id.rl_all, R.id.rl_no_pay, R.id.rl_wait, R.id.rl_over})
    public void onClick(View view) {
        // Each tab sets the type string sent to the server, then notifyTab repaints the tabs and
        // reloads.
        switch (view.getId()) {
            case R.id.rl_all:
                type = "";
                notifyTab(ALL);
                break;
            case R.id.rl_no_pay:
                type = "Pending";
                notifyTab(NO_PAY);
                break;
            case R.id.rl_wait:
                type = "Paid";
                notifyTab(WAIT);
                break;
            case R.id.rl_over:
                type = "Shipped";
                notifyTab(OVER);
                break;
        }

    }

    /**
     * Greys every tab and hides every indicator, then highlights only the chosen index. It reloads
     * from page 0 with the new filter, so results from the previous tab are replaced rather than
     * appended.
     */
    private void notifyTab(int index) {
        for (TextView tab : tabs) {
            tab.setTextColor(getResources().getColor(R.color.purple_false));
        }
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
        tabs.get(index).setTextColor(getResources().getColor(R.color.purple));
        views.get(index).setVisibility(View.VISIBLE);
        page = 0;
        orderListPresenter.findOrders(page, type, false);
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
     * Event 1 opens the password dialog tagged "pay"; event 2 carries the typed password. As a
     * sticky subscriber, this method can also receive the last sticky PayEvent when it is
     * registered.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMainThread(PayEvent payEvent) {
        switch (payEvent.getEventId()) {
            case 1:
                DialogShow.pwdDialog(getActivity(), "pay");
                break;
            case 2:
                // When isActive() is false the event is dropped before anything else, including
                // the dialog event below.
                if (!isActive()) {
                    return;
                }
                // DialogEvent 1 is posted before the checks, so it goes out even when no order was
                // picked or the password is empty.
                EventBus.getDefault().post(DialogEvent.getInstance(1));
                if (TextUtils.isEmpty(orderNo)) {
                    return;
                }
                // The payload is cast to KeyPBean; a null payload or an empty password ends here
                // without paying.
                KeyPBean keyPBean = (KeyPBean) payEvent.getData();
                if (keyPBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(keyPBean.getPwd())) {
                    return;
                }
                payOrderPresneter.toPay(orderNo, keyPBean.getPwd());
                break;
        }

    }

    /**
     * isPull is true for load-more. An append adds 1 to page. A replace clears the list,
     * re-enables load-more and sets page to 1, since page 0 was just loaded. The empty view shows
     * only when the resulting list has no items.
     */
    @Override
    public void onFindSuccess(OrderBean.DataBean dataBean, boolean isPull) {
        finishSrl(isPull, srl_order);
         if (isPull) {
            page++;
        }else {
             srl_order.setEnableLoadMore(true);
             contentBeanList.clear();
             page = 1;
         }
        // Overwritten by every response and read by the load-more check.
        mTotalPages = dataBean.getTotalPages();
        contentBeanList.addAll(dataBean.getContent());
        orderAdapter.notifyDataSetChanged();
        ll_nodata.setVisibility(contentBeanList.size() == 0 ?View.VISIBLE :View.GONE);
    }

    @Override
    public void onFindFailed(String message,boolean isPull) {
        // A failure leaves the list and page unchanged, so a retry asks for the same page again.
        finishSrl(isPull, srl_order);
        toast(message);
        ll_nodata.setVisibility(contentBeanList.size() == 0 ?View.VISIBLE :View.GONE);

    }

    @Override
    public void onPaySuccess() {
        toast("支付成功");
        // Rebuilds the current tab from page 0 after payment.
        page = 0;
        orderListPresenter.findOrders(page, type, false);
        // Closes the open PwdDialog through the activity manager.
        ActivityManagerUtils.getInstance().finishActivityclass(PwdDialog.class);
    }

    @Override
    public void onPayFailed(String err) {
        toast(err);
    }

    /**
     * Switches refresh and load-more on or off together.
     */
    private void enableSrl(boolean enable) {
        srl_order.setEnableRefresh(enable);
        srl_order.setEnableLoadMore(enable);
    }

    /**
     * Opens SendOrderActivity with the good's data under "goodData" and the quantity under "num".
     */
    @Override
    public void onFindSuccess(GoodBean bean) {
        Intent intent = new Intent(getContext(), SendOrderActivity.class);
        intent.putExtra("goodData", bean.getData());
        intent.putExtra("num", num);
        startActivity(intent);
    }

    @Override
    public void onFindFailed(String err) {
        toast(err);
    }
}
