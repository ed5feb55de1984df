/*
 * Connects OrderActivity's annotated fields and click handler to the views in its layout, and
 * undoes that in unbind. The constructor looks up each required view by id and assigns it to the
 * activity's fields. It wraps the four tab containers in debouncing listeners that all forward to
 * target.onClick, which tells them apart by view id. The clicked views are also kept here, so
 * unbind can detach their listeners and drop every reference.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melleria.shop.yz.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View rlAllView;

  private View rlNoPayView;

  private View rlWaitView;

  private View rlOverView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the whole activity
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is missing or the view has
    // another type.
    target.srl_order = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'srl_order'", SmartRefreshLayout.class);
    target.rcv_orders = Utils.findRequiredViewAsType(source, R.id.rcv_orders, "field 'rcv_orders'", RecyclerView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onClick'");
    rlAllView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before doClick forwards the view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_pay, "method 'onClick'");
    rlNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait, "method 'onClick'");
    rlWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_over, "method 'onClick'");
    rlOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order fixes the tab indices used by notifyTab: all, no pay, wait, over.
    target.tabs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_no_pay, "field 'tabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tabs'", TextView.class));
    target.views = Utils.listOf(
        Utils.findRequiredView(source, R.id.view_all, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view_no_pay, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view_wait, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view_over, "field 'views'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_order = null;
    target.rcv_orders = null;
    target.tv_nodata = null;
    target.ll_nodata = null;
    target.tabs = null;
    target.views = null;

    // Removing the listeners stops clicks from reaching an activity whose bound fields are now
    // null.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlNoPayView.setOnClickListener(null);
    rlNoPayView = null;
    rlWaitView.setOnClickListener(null);
    rlWaitView = null;
    rlOverView.setOnClickListener(null);
    rlOverView = null;
  }
}
