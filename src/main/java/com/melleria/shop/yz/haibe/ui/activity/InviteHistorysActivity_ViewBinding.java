/*
 * Binds InviteHistorysActivity's rcvIHistrys and noData fields to the rcvIHistrys and ll_nodata
 * views, and unbind sets both back to null.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class InviteHistorysActivity_ViewBinding implements Unbinder {
  private InviteHistorysActivity target;

  @UiThread
  public InviteHistorysActivity_ViewBinding(InviteHistorysActivity target) {
    // Looks both ids up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteHistorysActivity_ViewBinding(InviteHistorysActivity target, View source) {
    this.target = target;

    // A missing id fails the binding at once rather than leaving a null field.
    target.rcvIHistrys = Utils.findRequiredViewAsType(source, R.id.rcvIHistrys, "field 'rcvIHistrys'", RecyclerView.class);
    target.noData = Utils.findRequiredView(source, R.id.ll_nodata, "field 'noData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteHistorysActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvIHistrys = null;
    target.noData = null;
  }
}
