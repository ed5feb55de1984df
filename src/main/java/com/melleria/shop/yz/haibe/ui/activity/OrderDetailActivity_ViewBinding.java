/*
 * Connects OrderDetailActivity's fields to views in its layout and routes two clicks to its
 * onClick. The constructor finds each view by id, groups the order, receipt and shipping text
 * views into three lists whose order fixes each view's index, and keeps the two clickable views.
 * unbind may run once: it nulls every field and detaches both listeners, and a second call throws.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

/**
 * Binds OrderDetailActivity's views, its three text-view groups and its click handlers; unbind
 * clears them.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Both views are held only so unbind can detach their listeners; rl_copy has no activity field,
   * so this is its only reference.
   */
  private View tvNowpayView;
  private View rlCopyView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    // Some field names differ from their ids: tv_prices reads R.id.tv_price and iv_head reads
    // R.id.iv_commodity, so a layout change must keep those ids.
    target.tv_prices = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_prices'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'iv_head'", ImageView.class);
    target.ll_fahuo = Utils.findRequiredViewAsType(source, R.id.ll_fahuo, "field 'll_fahuo'", LinearLayout.class);
    target.rl_pay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
    target.rl_gitf = Utils.findRequiredViewAsType(source, R.id.rl_gitf, "field 'rl_gitf'", RelativeLayout.class);
    target.rl_pay_time = Utils.findRequiredViewAsType(source, R.id.rl_pay_time, "field 'rl_pay_time'", RelativeLayout.class);
    // Throws when the id is missing, and the message names both the field and the method that need
    // the view.
    view = Utils.findRequiredView(source, R.id.tv_nowpay, "field 'tv_nowpay' and method 'onClick'");
    target.tv_nowpay = Utils.castView(view, R.id.tv_nowpay, "field 'tv_nowpay'", TextView.class);
    tvNowpayView = view;
    // The debouncing listener ignores clicks that follow too quickly after one it passed on, so a
    // double tap on pay calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    // rl_copy is looked up only for its click and is stored in no activity field.
    view = Utils.findRequiredView(source, R.id.rl_copy, "method 'onClick'");
    rlCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order is the index order the activity sees: 0 order number, 1 price, 2 date, 3
    // status, 4 pay time, 5 tv_gitf. Reordering these lines shifts every index.
    target.tv_orderMessage = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderMessage'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tv_orderMessage'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_orderDate, "field 'tv_orderMessage'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tv_orderMessage'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_orderMessage'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_gitf, "field 'tv_orderMessage'", TextView.class));
    // Receipt list: 0 name, 1 phone, 2 address.
    target.tv_orderReceipt = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_receiptName, "field 'tv_orderReceipt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_receipPhone, "field 'tv_orderReceipt'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_receipAddress, "field 'tv_orderReceipt'", TextView.class));
    // Shipping list: 0 tv_shipName, 1 tv_shipNo, 2 tv_shipDate.
    target.tv_orderShip = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_shipName, "field 'tv_orderShip'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_shipNo, "field 'tv_orderShip'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_shipDate, "field 'tv_orderShip'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Only the first unbind gets past this, because target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_star = null;
    target.tv_old_price = null;
    target.tv_prices = null;
    target.tv_name = null;
    target.tv_spec = null;
    target.tv_num = null;
    target.iv_head = null;
    target.ll_fahuo = null;
    target.rl_pay = null;
    target.rl_gitf = null;
    target.rl_pay_time = null;
    target.tv_nowpay = null;
    target.tv_copy = null;
    target.tv_orderMessage = null;
    target.tv_orderReceipt = null;
    target.tv_orderShip = null;

    // The listeners are removed because each one holds the activity through target; leaving them
    // would keep the activity reachable from the views.
    tvNowpayView.setOnClickListener(null);
    tvNowpayView = null;
    rlCopyView.setOnClickListener(null);
    rlCopyView = null;
  }
}
