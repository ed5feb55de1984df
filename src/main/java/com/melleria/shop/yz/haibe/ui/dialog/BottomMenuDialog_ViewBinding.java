/*
 * Connects BottomMenuDialog's views and click handler to its layout, and releases them on unbind.
 * The constructor looks up ll_dialig and the four clickable views in the window's decor view. Each
 * click is routed through a DebouncingOnClickListener to BottomMenuDialog.onClick. The view fields
 * keep those views so that unbind can remove their listeners, and unbind may run only once.
 */
package com.melleria.shop.yz.haibe.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class BottomMenuDialog_ViewBinding implements Unbinder {
  private BottomMenuDialog target;

  private View view2131231480;

  private View view2131231896;

  private View view2131231897;

  private View view2131231898;

  @UiThread
  public BottomMenuDialog_ViewBinding(BottomMenuDialog target) {
    // Uses the decor view as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomMenuDialog_ViewBinding(final BottomMenuDialog target, View source) {
    this.target = target;

    View view;
    // Fails if ll_dialig is missing from the layout or is not a LinearLayout.
    target.ll_dialig = Utils.findRequiredViewAsType(source, R.id.ll_dialig, "field 'll_dialig'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClick'");
    view2131231480 = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item1, "method 'onClick'");
    view2131231896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item2, "method 'onClick'");
    view2131231897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item3, "method 'onClick'");
    view2131231898 = view;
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
    BottomMenuDialog target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_dialig = null;

    // Removing each listener also drops its reference to the target dialog.
    view2131231480.setOnClickListener(null);
    view2131231480 = null;
    view2131231896.setOnClickListener(null);
    view2131231896 = null;
    view2131231897.setOnClickListener(null);
    view2131231897 = null;
    view2131231898.setOnClickListener(null);
    view2131231898 = null;
  }
}
