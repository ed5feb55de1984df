/*
 * Connects TypeFragment's two recycler views and its search area to an inflated layout, routing
 * search clicks to target.onClick and clearing these links once on unbind.
 */
package com.melleria.shop.yz.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class TypeFragment_ViewBinding implements Unbinder {
  private TypeFragment target;

  private View rlSearchView;

  @UiThread
  public TypeFragment_ViewBinding(final TypeFragment target, View source) {
    this.target = target;

    View view;
    target.rcvMenu = Utils.findRequiredViewAsType(source, R.id.rcvMenu, "field 'rcvMenu'", RecyclerView.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcvGoods, "field 'rcvGoods'", RecyclerView.class);
    // The search area is kept in a field so unbind can remove its listener; findRequiredView
    // throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.rlSearch, "method 'onClick'");
    rlSearchView = view;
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
    TypeFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMenu = null;
    target.rcvGoods = null;

    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
