/*
 * Binds CheckVerifiedActivity's four views from a source view and routes clicks on tv_agein to its
 * onClick. unbind clears those fields and that listener, and throws if called twice.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class CheckVerifiedActivity_ViewBinding implements Unbinder {
  private CheckVerifiedActivity target;

  /**
   * Keeps the tv_agein view so unbind can remove its listener.
   */
  private View view2131231853;

  @UiThread
  public CheckVerifiedActivity_ViewBinding(CheckVerifiedActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckVerifiedActivity_ViewBinding(final CheckVerifiedActivity target, View source) {
    this.target = target;

    View view;
    // tv_agein is fetched once and serves both as the tvAgein field and as the click source. A
    // missing id or a view that is not a TextView throws IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.tv_agein, "field 'tvAgein' and method 'onClick'");
    target.tvAgein = Utils.castView(view, R.id.tv_agein, "field 'tvAgein'", TextView.class);
    view2131231853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivPassstatus = Utils.findRequiredViewAsType(source, R.id.iv_passstatus, "field 'ivPassstatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckVerifiedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgein = null;
    target.tvStatus = null;
    target.tvMessage = null;
    target.ivPassstatus = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131231853.setOnClickListener(null);
    view2131231853 = null;
  }
}
