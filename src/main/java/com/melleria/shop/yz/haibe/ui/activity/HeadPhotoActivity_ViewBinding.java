/*
 * Wires HeadPhotoActivity to its layout: it looks up iv_head into ivHead and routes clicks on
 * tv_modity to onClick, and unbind later undoes both.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class HeadPhotoActivity_ViewBinding implements Unbinder {
  private HeadPhotoActivity target;

  private View view2131231904;

  @UiThread
  public HeadPhotoActivity_ViewBinding(HeadPhotoActivity target) {
    // Uses the window's decor view as the root under which both ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadPhotoActivity_ViewBinding(final HeadPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // The view is kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_modity, "method 'onClick'");
    view2131231904 = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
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
    HeadPhotoActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;

    view2131231904.setOnClickListener(null);
    view2131231904 = null;
  }
}
