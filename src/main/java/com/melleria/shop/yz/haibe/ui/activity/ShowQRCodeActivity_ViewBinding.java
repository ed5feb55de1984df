/*
 * Binds tvPayType and ivQr in ShowQRCodeActivity to the views with ids tv_payType and iv_qr under
 * the given root, throwing an exception that names the field if either is missing; unbind sets
 * both fields back to null.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class ShowQRCodeActivity_ViewBinding implements Unbinder {
  private ShowQRCodeActivity target;

  @UiThread
  public ShowQRCodeActivity_ViewBinding(ShowQRCodeActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowQRCodeActivity_ViewBinding(ShowQRCodeActivity target, View source) {
    this.target = target;

    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowQRCodeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayType = null;
    target.ivQr = null;
  }
}
