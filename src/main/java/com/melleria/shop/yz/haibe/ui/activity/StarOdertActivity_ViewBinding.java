/*
 * Binds the order screen's views and click handlers into a StarOdertActivity, and later releases
 * them. The constructor finds each view by id under a root view and writes it into the activity's
 * fields. It also wires three rows to the activity's onClick. unbind undoes all of this and may be
 * called only once per binding.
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

public class StarOdertActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which sets it to null so that a second unbind can be detected.
   */
  private StarOdertActivity target;

  private View viewRlAll;

  private View viewRlBuy;

  private View viewRlShell;

  @UiThread
  public StarOdertActivity_ViewBinding(StarOdertActivity target) {
    // The one-argument form searches from the window's decor view, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarOdertActivity_ViewBinding(final StarOdertActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent or the
    // view has a different type.
    target.srlOrder = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'srlOrder'", SmartRefreshLayout.class);
    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onClick'");
    viewRlAll = view;
    // The debouncing listener filters out rapid repeat taps. Each of the three rows passes the
    // clicked view itself to the same onClick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy, "method 'onClick'");
    viewRlBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shell, "method 'onClick'");
    viewRlShell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab texts and the indicator views are listed in the same order (all, buy, shell), so
    // index i in tabs and index i in views belong to the same tab.
    target.tabs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_shell, "field 'tabs'", TextView.class));
    target.views = Utils.listOf(
        Utils.findRequiredView(source, R.id.view_all, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view_buy, "field 'views'"), 
        Utils.findRequiredView(source, R.id.view_shell, "field 'views'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    StarOdertActivity target = this.target;
    // A second call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlOrder = null;
    target.rcvOrder = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.tabs = null;
    target.views = null;

    // Removing the listeners stops the rows from keeping a path to the activity after unbind.
    viewRlAll.setOnClickListener(null);
    viewRlAll = null;
    viewRlBuy.setOnClickListener(null);
    viewRlBuy = null;
    viewRlShell.setOnClickListener(null);
    viewRlShell = null;
  }
}
