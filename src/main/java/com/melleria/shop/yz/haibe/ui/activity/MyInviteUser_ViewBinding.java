/*
 * Butter Knife binding for the invite list screen: it looks up the RecyclerView and the
 * empty-state view under a root view, assigns them into the activity's fields, and clears them
 * again on unbind.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class MyInviteUser_ViewBinding implements Unbinder {
  private MyInviteUser target;

  @UiThread
  public MyInviteUser_ViewBinding(MyInviteUser target) {
    // With no root view given, the lookup starts at the activity window's decor view, so the
    // activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteUser_ViewBinding(MyInviteUser target, View source) {
    this.target = target;

    target.rcvInvites = Utils.findRequiredViewAsType(source, R.id.rcvInvites, "field 'rcvInvites'", RecyclerView.class);
    target.noData = Utils.findRequiredView(source, R.id.ll_nodata, "field 'noData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteUser target = this.target;
    // Clearing target first makes a second unbind call fail with this exception rather than run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvInvites = null;
    target.noData = null;
  }
}
