/*
 * Connects SearchActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, assigns the three fields and wires the delete,
 * back and cancel views to SearchActivity.onClick. unbind reverses all of this and may run only
 * once.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SearchActivity target;

  private View view2131231040;

  private View view2131231340;

  private View view2131231346;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field when the id is absent or the view has
    // another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    target.rcvAuto = Utils.findRequiredViewAsType(source, R.id.rcvAuto, "field 'rcvAuto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivDel, "method 'onClick'");
    // Kept so unbind can later detach the listener from this view.
    view2131231040 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    view2131231340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCancel, "method 'onClick'");
    view2131231346 = view;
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
    SearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llHistory = null;
    target.rcvAuto = null;

    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231340.setOnClickListener(null);
    view2131231340 = null;
    view2131231346.setOnClickListener(null);
    view2131231346 = null;
  }
}
