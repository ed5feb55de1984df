/*
 * Connects the tvPush view's clicks to WriteCommentActivity.onClick through a debouncing listener,
 * on top of the base class bindings, and clears that listener on unbind.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseRecyclerActivity_ViewBinding;

public class WriteCommentActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private WriteCommentActivity target;

  private View tvPushView;

  @UiThread
  public WriteCommentActivity_ViewBinding(WriteCommentActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteCommentActivity_ViewBinding(final WriteCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no tvPush view.
    view = Utils.findRequiredView(source, R.id.tvPush, "method 'onClick'");
    tvPushView = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvPushView.setOnClickListener(null);
    tvPushView = null;

    super.unbind();
  }
}
