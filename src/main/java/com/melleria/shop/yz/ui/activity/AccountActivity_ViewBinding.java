/*
 * Connects AccountActivity's annotated fields to views found under a root view and sends taps on
 * three of them to its onClick; unbind undoes both. The one-argument constructor uses the activity
 * window's decor view as the root. Each tappable view is kept in its own field so that unbind can
 * remove its listener after clearing the target's fields.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.ui.widget.HeadTool;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so a binding can be released only once.
   */
  private AccountActivity target;

  /**
   * The forget-password view, kept so unbind can detach its listener.
   */
  private View view2131231692;

  /**
   * The confirm/login view, kept so unbind can detach its listener.
   */
  private View view2131231727;

  /**
   * The get-code view, kept so unbind can detach its listener.
   */
  private View view2131231695;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes ButterKnife throw here, with the quoted
    // field text in the message.
    target.headTool = Utils.findRequiredViewAsType(source, R.id.htTitle, "field 'headTool'", HeadTool.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhoen, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    view2131231692 = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before it re-enables itself, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    view2131231727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGet, "field 'tvGet' and method 'onClick'");
    target.tvGet = Utils.castView(view, R.id.tvGet, "field 'tvGet'", TextView.class);
    view2131231695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPwdLogin = Utils.findRequiredViewAsType(source, R.id.rlPwdLogin, "field 'rlPwdLogin'", RelativeLayout.class);
    target.rlCodeLogin = Utils.findRequiredViewAsType(source, R.id.rlCodeLogin, "field 'rlCodeLogin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTool = null;
    target.etPhone = null;
    target.etPwd = null;
    target.etCode = null;
    target.tvForgetPwd = null;
    target.tvPhone = null;
    target.tvLogin = null;
    target.tvGet = null;
    target.rlPwdLogin = null;
    target.rlCodeLogin = null;

    // Removing the listeners stops these views from calling back into the released activity.
    view2131231692.setOnClickListener(null);
    view2131231692 = null;
    view2131231727.setOnClickListener(null);
    view2131231727 = null;
    view2131231695.setOnClickListener(null);
    view2131231695 = null;
  }
}
