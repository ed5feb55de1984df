/*
 * Binds the four views of the activity's layout into its public fields and clears them again. The
 * one-argument constructor searches the window's decor view, so it needs the content view to be
 * set already. Each lookup throws if the id is missing or the view has another type. unbind may
 * run only once: a second call throws because target has already been cleared.
 */
package com.melleria.shop.yz.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melleria.shop.yz.R;

public class BaseRecyclerNoToolActivity_ViewBinding implements Unbinder {
  private BaseRecyclerNoToolActivity target;

  @UiThread
  public BaseRecyclerNoToolActivity_ViewBinding(BaseRecyclerNoToolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRecyclerNoToolActivity_ViewBinding(BaseRecyclerNoToolActivity target, View source) {
    this.target = target;

    // The quoted description goes into the error thrown when this view cannot be found.
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecyclerNoToolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.srLayout = null;
    target.llNoData = null;
    target.rlRoot = null;
  }
}
