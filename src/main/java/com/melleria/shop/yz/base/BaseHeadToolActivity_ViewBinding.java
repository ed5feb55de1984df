/*
 * ButterKnife binding for BaseHeadToolActivity: it fills headTool from a view tree and clears it
 * again in unbind.
 */
package com.melleria.shop.yz.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.ui.widget.HeadTool;

public class BaseHeadToolActivity_ViewBinding implements Unbinder {
  private BaseHeadToolActivity target;

  @UiThread
  public BaseHeadToolActivity_ViewBinding(BaseHeadToolActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHeadToolActivity_ViewBinding(BaseHeadToolActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if no view with R.id.htTitle exists or it is not a HeadTool.
    target.headTool = Utils.findRequiredViewAsType(source, R.id.htTitle, "field 'headTool'", HeadTool.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHeadToolActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTool = null;
  }
}
