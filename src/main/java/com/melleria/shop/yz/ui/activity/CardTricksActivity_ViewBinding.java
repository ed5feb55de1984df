/*
 * Binds CardTricksActivity's tab row, title and four tab labels, and routes seven clickable views
 * to the activity's single onClick. The parent binding runs first with the same target and source,
 * and then this class binds its own views. Each clickable view is kept in a field so that unbind
 * can detach its listener before calling the parent's unbind.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseRecyclerNoToolActivity_ViewBinding;

public class CardTricksActivity_ViewBinding extends BaseRecyclerNoToolActivity_ViewBinding {
  private CardTricksActivity target;

  /**
   * Each of these fields holds a click target only so unbind can remove its listener; none of
   * these views is assigned to the activity.
   */
  private View rlItem1View;
  private View rlItem2View;
  private View rlItem3View;
  private View rlItem4View;
  private View rlBackView;
  private View rlSearchView;
  private View rlTitleNameView;

  @UiThread
  public CardTricksActivity_ViewBinding(CardTricksActivity target) {
    // Searches the ids in the activity's decor view, that is, in its whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTricksActivity_ViewBinding(final CardTricksActivity target, View source) {
    // The parent binding runs with the same target and source before any of this class's views is
    // looked up.
    super(target, source);

    this.target = target;

    View view;
    target.llTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'llTab'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // All seven click targets forward to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rlItem1, "method 'onClick'");
    rlItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlItem2, "method 'onClick'");
    rlItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlItem3, "method 'onClick'");
    rlItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlItem4, "method 'onClick'");
    rlItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSearch, "method 'onClick'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTitleName, "method 'onClick'");
    rlTitleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order is tvItem1 to tvItem4, which is what setTab's positions 0 to 3 index into.
    target.tvItems = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tvItem1, "field 'tvItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvItem2, "field 'tvItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvItem3, "field 'tvItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvItem4, "field 'tvItems'", TextView.class));
  }

  @Override
  public void unbind() {
    CardTricksActivity target = this.target;
    // Calling unbind a second time fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTab = null;
    target.tvTitle = null;
    target.tvItems = null;

    // Removing the listeners drops the anonymous classes' references to the activity before the
    // views are forgotten.
    rlItem1View.setOnClickListener(null);
    rlItem1View = null;
    rlItem2View.setOnClickListener(null);
    rlItem2View = null;
    rlItem3View.setOnClickListener(null);
    rlItem3View = null;
    rlItem4View.setOnClickListener(null);
    rlItem4View = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlTitleNameView.setOnClickListener(null);
    rlTitleNameView = null;

    // The parent unbind runs last, after this class's own fields and listeners have been cleared.
    super.unbind();
  }
}
