/*
 * Binds DLSActivity's title, list, price label and refresh layout from a source view, and routes
 * clicks on two click-only views to the activity's onClick. Each lookup is required and throws if
 * the view is missing or has the wrong type. unbind may run once; it nulls the bound fields and
 * detaches both click listeners.
 */
package com.melleria.shop.yz.ui.activity;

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

public class DLSActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks the bindings as already cleared.
   */
  private DLSActivity target;

  /**
   * This field and the next keep the clickable views only so unbind can remove their listeners.
   */
  private View view2131231804;

  private View view2131231340;

  @UiThread
  public DLSActivity_ViewBinding(DLSActivity target) {
    // Defaults the source to the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DLSActivity_ViewBinding(final DLSActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    // tvRightName and rlBack get no field here; both listeners call the same onClick, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.tvRightName, "method 'onClick'");
    view2131231804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view2131231340 = view;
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
    DLSActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.rcvList = null;
    target.tvPrice = null;
    target.srLayout = null;

    // Removing listeners stops the views from keeping the anonymous listeners, and through them
    // the activity, reachable.
    view2131231804.setOnClickListener(null);
    view2131231804 = null;
    view2131231340.setOnClickListener(null);
    view2131231340 = null;
  }
}
