/*
 * Binds MainActivity's views and clicks: it looks up views by id under a root view and assigns the
 * dot, mainImage and mainText fields. It also attaches debounced click listeners to the four tab
 * layouts, each calling target.onClick. unbind reverses this by clearing the fields and listeners,
 * and a second call throws.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View homeView;
  private View exchangeView;
  private View mallView;
  private View userView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, with the description naming the field or
    // method in the message.
    target.dot = Utils.findRequiredView(source, R.id.hdot, "field 'dot'");
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    homeView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange, "method 'onClick'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mall, "method 'onClick'");
    mallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onClick'");
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Item order here fixes the indices that notify uses with HOME through USER.
    target.mainImage = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mainImage'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_exchange, "field 'mainImage'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_mall, "field 'mainImage'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mainImage'", ImageView.class));
    target.mainText = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mainText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'mainText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'mainText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mainText'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.dot = null;
    target.mainImage = null;
    target.mainText = null;

    homeView.setOnClickListener(null);
    homeView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    mallView.setOnClickListener(null);
    mallView = null;
    userView.setOnClickListener(null);
    userView = null;
  }
}
