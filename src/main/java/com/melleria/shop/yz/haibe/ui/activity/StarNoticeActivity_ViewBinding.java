/*
 * Binds StarNoticeActivity's four view fields to their layout views by id, and unbind sets them
 * back to null.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melleria.shop.yz.R;

public class StarNoticeActivity_ViewBinding implements Unbinder {
  private StarNoticeActivity target;

  @UiThread
  public StarNoticeActivity_ViewBinding(StarNoticeActivity target) {
    // This overload searches the window's decor view, so it needs the activity's content view to
    // be in place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarNoticeActivity_ViewBinding(StarNoticeActivity target, View source) {
    this.target = target;

    // A missing id or a view of a different type makes the lookup throw with a message naming the
    // field.
    target.rcvNotic = Utils.findRequiredViewAsType(source, R.id.rcv_notic, "field 'rcvNotic'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarNoticeActivity target = this.target;
    // Only the first unbind works; target is nulled there, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNotic = null;
    target.srLayout = null;
    target.tvNodata = null;
    target.llNodata = null;
  }
}
