/*
 * Connects a PayDialog to its layout: the constructor looks up views by id, stores four of them in
 * the dialog's fields, and routes clicks on four views to the dialog's onClick, and unbind
 * reverses both. The four private View fields keep the click targets so their listeners can be
 * removed later. Three of them (ll_pay_select, rl_dismiss, tv_pay) are held only here, since the
 * dialog has no field for them. Binding must come after the dialog's content view exists, and
 * unbind may run once.
 */
package com.melleria.shop.yz.haibe.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View llDialogView;

  private View llPaySelectView;

  private View rlDismissView;

  private View tvPayView;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target) {
    // Binds against the window's decor view, so every id is searched across the whole dialog
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field or method if the id is
    // absent or, for the typed forms, the view is of another class.
    target.iv_nsd = Utils.findRequiredViewAsType(source, R.id.iv_nsd, "field 'iv_nsd'", ImageView.class);
    target.tv_nsd = Utils.findRequiredViewAsType(source, R.id.tv_nsd, "field 'tv_nsd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dialog, "field 'll_dialog' and method 'onClick'");
    target.ll_dialog = Utils.castView(view, R.id.ll_dialog, "field 'll_dialog'", LinearLayout.class);
    llDialogView = view;
    // Debounced listener: a second tap arriving before the first tap's reset runs is dropped, and
    // every accepted tap goes to the same onClick, which must tell the views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fView = Utils.findRequiredView(source, R.id.fView, "field 'fView'");
    view = Utils.findRequiredView(source, R.id.ll_pay_select, "method 'onClick'");
    llPaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dismiss, "method 'onClick'");
    rlDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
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
    PayDialog target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nsd = null;
    target.tv_nsd = null;
    target.ll_dialog = null;
    target.fView = null;

    llDialogView.setOnClickListener(null);
    llDialogView = null;
    llPaySelectView.setOnClickListener(null);
    llPaySelectView = null;
    rlDismissView.setOnClickListener(null);
    rlDismissView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
