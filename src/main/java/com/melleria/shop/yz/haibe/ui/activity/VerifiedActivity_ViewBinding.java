/*
 * Binds VerifiedActivity's two image previews and two text inputs to its fields. Clicks on the two
 * image rows and the send button go through debounced listeners to the activity's single onClick.
 * unbind clears the four fields, detaches the three listeners and marks the binding released, and
 * it throws if called again.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class VerifiedActivity_ViewBinding implements Unbinder {
  private VerifiedActivity target;

  /**
   * Each clickable view is kept so unbind can remove the listener attached to it.
   */
  private View rlImag1View;

  private View rlImag2View;

  private View tvSendView;

  @UiThread
  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is missing or the view is not of the
    // requested type.
    target.iv_positive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'iv_positive'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_no = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'et_no'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_imag1, "method 'onClick'");
    rlImag1View = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
    // double tap on send reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_imag2, "method 'onClick'");
    rlImag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_positive = null;
    target.iv_back = null;
    target.et_no = null;
    target.et_name = null;

    // Removing each listener drops its anonymous-class reference to the activity.
    rlImag1View.setOnClickListener(null);
    rlImag1View = null;
    rlImag2View.setOnClickListener(null);
    rlImag2View = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
