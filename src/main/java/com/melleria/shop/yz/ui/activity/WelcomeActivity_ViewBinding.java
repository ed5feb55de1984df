/*
 * Binds WelcomeActivity's tip TextView and routes clicks from its five login and back views to the
 * activity's single onClick, which tells them apart by view id. Unlike the other bindings here it
 * has no base binding and implements Unbinder directly, so unbind clears only what this class set.
 * Each clickable view is kept in its own field so unbind can remove exactly the listeners it
 * added.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View tvToPhoneLoginView;

  private View tvToPwdLoginView;

  private View ivWechatLoginView;

  private View ivAliLoginView;

  private View flBackView;

  /**
   * When only the activity is given, the window's decor view is the tree searched for the ids.
   */
  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the per-view fields keep the references after it is
    // overwritten.
    View view;
    target.tvTtip = Utils.findRequiredViewAsType(source, R.id.tvTtip, "field 'tvTtip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvToPhoneLogin, "method 'onClick'");
    tvToPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToPwdLogin, "method 'onClick'");
    tvToPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWechatLogin, "method 'onClick'");
    ivWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAliLogin, "method 'onClick'");
    ivAliLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    flBackView = view;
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
    WelcomeActivity target = this.target;
    // unbind may run once only; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this and the listener removals below, the binding holds no view or activity
    // references.
    target.tvTtip = null;

    tvToPhoneLoginView.setOnClickListener(null);
    tvToPhoneLoginView = null;
    tvToPwdLoginView.setOnClickListener(null);
    tvToPwdLoginView = null;
    ivWechatLoginView.setOnClickListener(null);
    ivWechatLoginView = null;
    ivAliLoginView.setOnClickListener(null);
    ivAliLoginView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
