/*
 * ButterKnife binding for BaseRecyclerActivity: the parent binding fills headTool, then this one
 * fills the list, refresh, no-data and root views, and unbind clears these four before the parent
 * clears headTool.
 */
package com.melleria.shop.yz.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melleria.shop.yz.R;

public class BaseRecyclerActivity_ViewBinding extends BaseHeadToolActivity_ViewBinding {
  private BaseRecyclerActivity target;

  @UiThread
  public BaseRecyclerActivity_ViewBinding(BaseRecyclerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRecyclerActivity_ViewBinding(BaseRecyclerActivity target, View source) {
    // Super binds headTool from the same source first, so the layout must hold R.id.htTitle as
    // well as the four ids below.
    super(target, source);
    this.target = target;

    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseRecyclerActivity target = this.target;
    // Each binding keeps its own target reference, so this check and the parent's both guard
    // against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.srLayout = null;
    target.llNoData = null;
    target.rlRoot = null;

    super.unbind();
  }
}
