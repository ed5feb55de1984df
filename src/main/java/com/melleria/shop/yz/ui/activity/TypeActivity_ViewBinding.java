/*
 * Binds TypeActivity's two RecyclerViews and its search-row click handler onto the activity after
 * the base binding has bound its own views, and undoes all of it in unbind. The constructor looks
 * up each view by id in the source tree, and a missing id makes the lookup throw there, so the
 * layout must contain rcvMenu, rcvGoods and rlSearch.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity_ViewBinding;

public class TypeActivity_ViewBinding extends BaseHeadToolActivity_ViewBinding {
  private TypeActivity target;

  /**
   * Kept so unbind can detach the click listener from the same row it was attached to.
   */
  private View rlSearchView;

  @UiThread
  public TypeActivity_ViewBinding(TypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeActivity_ViewBinding(final TypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rcvMenu = Utils.findRequiredViewAsType(source, R.id.rcvMenu, "field 'rcvMenu'", RecyclerView.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcvGoods, "field 'rcvGoods'", RecyclerView.class);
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
  public void unbind() {
    TypeActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMenu = null;
    target.rcvGoods = null;

    rlSearchView.setOnClickListener(null);
    rlSearchView = null;

    super.unbind();
  }
}
