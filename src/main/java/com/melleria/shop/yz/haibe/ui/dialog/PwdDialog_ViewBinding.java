/*
 * Connects a PwdDialog to its layout: it fills et_trpwd and the six-box trPwd list, and sends
 * clicks on rl_root and ll_dialig to the dialog's onClick. It keeps those two views so unbind can
 * detach their listeners. unbind clears the fields and listeners and may be called only once.
 */
package com.melleria.shop.yz.haibe.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class PwdDialog_ViewBinding implements Unbinder {
  private PwdDialog target;

  private View rlRootView;

  private View llDialigView;

  @UiThread
  public PwdDialog_ViewBinding(PwdDialog target) {
    // Uses the window's decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdDialog_ViewBinding(final PwdDialog target, View source) {
    this.target = target;

    View view;
    target.et_trpwd = Utils.findRequiredViewAsType(source, R.id.et_trpwd, "field 'et_trpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClick'");
    rlRootView = view;
    // Debounced, so a repeat tap before the first tap's reset is ignored; both click targets
    // funnel into the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialig, "method 'onClick'");
    llDialigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order follows the ids tv_tr_pwd0 through tv_tr_pwd5, which is the order the
    // dialog's watcher fills the boxes in; each lookup throws if its view is missing or is not a
    // TextView.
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
    PwdDialog target = this.target;
    // Nulling target first makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_trpwd = null;
    target.trPwd = null;

    rlRootView.setOnClickListener(null);
    rlRootView = null;
    llDialigView.setOnClickListener(null);
    llDialigView = null;
  }
}
