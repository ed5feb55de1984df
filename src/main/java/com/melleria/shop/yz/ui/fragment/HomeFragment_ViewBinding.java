/*
 * Binds HomeFragment's three view fields from a root view and routes clicks on the search, notice
 * and type areas to its onClick(View). unbind later clears all of it, and a second unbind throws.
 */
package com.melleria.shop.yz.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melleria.shop.yz.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These three views have click listeners but no fragment field, so these references are what
   * unbind uses to detach them.
   */
  private View rlHomeSearchView;

  private View rlNoticeView;

  private View rlTypeView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.rcvHome = Utils.findRequiredViewAsType(source, R.id.rcvHome, "field 'rcvHome'", RecyclerView.class);
    // Fails with the quoted description if the layout lacks the id or the view has a different
    // type.
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.tvNoticDotfr2 = Utils.findRequiredViewAsType(source, R.id.tvNoticDotfr2, "field 'tvNoticDotfr2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlHomeSearch, "method 'onClick'");
    rlHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNotice, "method 'onClick'");
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlType, "method 'onClick'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvHome = null;
    // Nulling srLayout here is why HomeFragment checks it for null in its paging callbacks.
    target.srLayout = null;
    target.tvNoticDotfr2 = null;

    // Each listener captured the fragment, so removing it stops the views from keeping the
    // fragment reachable.
    rlHomeSearchView.setOnClickListener(null);
    rlHomeSearchView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
  }
}
