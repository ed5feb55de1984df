/*
 * Connects a ViewDialog to its layout: it fills the four view fields and routes the two buttons to
 * the dialog's onClick. unbind later clears the fields and detaches both listeners.
 */
package com.melleria.shop.yz.haibe.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class ViewDialog_ViewBinding implements Unbinder {
  private ViewDialog target;

  private View btnCancelView;

  private View btnDefineView;

  @UiThread
  public ViewDialog_ViewBinding(ViewDialog target) {
    // Searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewDialog_ViewBinding(final ViewDialog target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The button's view is looked up once and used both as the tv_cancel field, after a checked
    // cast to TextView, and as the click target kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.btn_cancel, "field 'tv_cancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_define, "field 'tv_define' and method 'onClick'");
    target.tv_define = Utils.castView(view, R.id.btn_define, "field 'tv_define'", TextView.class);
    btnDefineView = view;
    // Debounced; both buttons call the same onClick, which reads the view id to choose the result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_dialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rl_dialog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewDialog target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_cancel = null;
    target.tv_define = null;
    target.rl_dialog = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnDefineView.setOnClickListener(null);
    btnDefineView = null;
  }
}
