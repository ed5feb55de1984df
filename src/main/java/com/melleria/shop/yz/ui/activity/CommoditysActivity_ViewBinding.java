/*
 * Connects CommoditysActivity to its layout. The constructor fills the activity's view fields from
 * a root view and sends clicks from eleven views to the activity's onClick. Views that serve only
 * as click sources are held in fields here, so unbind can detach their listeners. unbind clears
 * the activity's fields and every listener, and a second call throws IllegalStateException.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melleria.shop.yz.R;

public class CommoditysActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind.
   */
  private CommoditysActivity target;

  /**
   * These View fields are kept only so unbind can remove their listeners.
   */
  private View item1View;

  private View item2View;

  private View item4View;

  private View item3View;

  private View rlBackView;

  private View llReduceView;

  private View llPromotionView;

  private View tvConfirmView;

  private View tvResetView;

  private View rlSearchView;

  private View viewdmView;

  @UiThread
  public CommoditysActivity_ViewBinding(CommoditysActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommoditysActivity_ViewBinding(final CommoditysActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes these lookups throw, naming the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.item1, "field 'item1' and method 'onClick'");
    target.item1 = Utils.castView(view, R.id.item1, "field 'item1'", TextView.class);
    item1View = view;
    // Every listener forwards to the one onClick, which tells sources apart by view id; the
    // debouncing wrapper ignores clicks until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item2, "field 'item2' and method 'onClick'");
    target.item2 = Utils.castView(view, R.id.item2, "field 'item2'", TextView.class);
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The item3 field is looked up by R.id.tvPrice, while the listener below is attached to the
    // R.id.item3 view, so the recoloured label and the clicked view are two different views.
    target.item3 = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'item3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item4, "field 'item4' and method 'onClick'");
    target.item4 = Utils.castView(view, R.id.item4, "field 'item4'", RelativeLayout.class);
    item4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcvGoods, "field 'rcvGoods'", RecyclerView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.ivCheck2 = Utils.findRequiredViewAsType(source, R.id.ivCheck2, "field 'ivCheck2'", ImageView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // Bound for clicks only, separately from the item3 field above.
    view = Utils.findRequiredView(source, R.id.item3, "method 'onClick'");
    item3View = view;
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
    view = Utils.findRequiredView(source, R.id.llReduce, "method 'onClick'");
    llReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPromotion, "method 'onClick'");
    llPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onClick'");
    tvResetView = view;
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
    // viewdm is a click source with no field; onClick treats it as a second toggle for the filter
    // panel.
    view = Utils.findRequiredView(source, R.id.viewdm, "method 'onClick'");
    viewdmView = view;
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
    CommoditysActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call reaches the exception above.
    this.target = null;

    // Nulling srLayout is what the activity's null checks guard against when a result arrives
    // after unbind.
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.tvTitleName = null;
    target.rcvGoods = null;
    target.ivPrice = null;
    target.llFilter = null;
    target.ivCheck = null;
    target.ivCheck2 = null;
    target.srLayout = null;
    target.llNoData = null;

    // Detaching each listener drops its reference to target, so the views no longer keep the
    // activity reachable.
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item4View.setOnClickListener(null);
    item4View = null;
    item3View.setOnClickListener(null);
    item3View = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llReduceView.setOnClickListener(null);
    llReduceView = null;
    llPromotionView.setOnClickListener(null);
    llPromotionView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    viewdmView.setOnClickListener(null);
    viewdmView = null;
  }
}
