/*
 * Wires TrActionPwdActivity's fields to views found by id under a root view, and routes clicks on
 * tv_get and tv_send to its onClick; unbind reverses both. Each lookup is a required one, so a
 * missing id fails the bind with an exception that names the field.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class TrActionPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  private TrActionPwdActivity target;

  /**
   * Click-target views kept only so unbind can detach their listeners.
   */
  private View tvGetView;
  private View tvSendView;

  @UiThread
  public TrActionPwdActivity_ViewBinding(TrActionPwdActivity activity) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TrActionPwdActivity_ViewBinding(final TrActionPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the field and the click listener; the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onClick'");
    target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", TextView.class);
    tvGetView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onClick, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPwds = Utils.findRequiredViewAsType(source, R.id.ll_pwds, "field 'llPwds'", LinearLayout.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTrpwd = Utils.findRequiredViewAsType(source, R.id.et_trpwd, "field 'etTrpwd'", EditText.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    // List order follows the ids 0 to 5. The activity's watcher fills box i from character i, so
    // reordering the list would scramble the display.
    target.trPwd = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_tr_pwd0, "field 'trPwd'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tr_pwd1, "field 'trPwd'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tr_pwd2, "field 'trPwd'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tr_pwd3, "field 'trPwd'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tr_pwd4, "field 'trPwd'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tr_pwd5, "field 'trPwd'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TrActionPwdActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvGet = null;
    target.llPwds = null;
    target.rlCode = null;
    target.tvSend = null;
    target.etTrpwd = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.trPwd = null;

    // Removing the listeners drops the views' references to the activity.
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
