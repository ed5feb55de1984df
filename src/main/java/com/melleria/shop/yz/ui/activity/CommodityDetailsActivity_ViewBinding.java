/*
 * Connects CommodityDetailsActivity to its layout. The constructor looks up each required view
 * under a root view and stores the ones the activity keeps in its fields. It also sends clicks
 * from nine views to the activity's single onClick method. Views that carry listeners are held
 * here as well, so unbind can detach them later. Binding runs on the UI thread before the activity
 * reads its view fields, and unbind may run only once.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind, so null marks the bindings as already cleared.
   */
  private CommodityDetailsActivity target;

  /**
   * Each of these View fields keeps a clicked view so unbind can remove its listener, including
   * views the activity itself never stores.
   */
  private View rlBack2View;

  private View tvGoodsView;

  private View tvCommentView;

  private View tvDescView;

  private View rlToLikeView;

  private View rlToCarView;

  private View tvAddCarView;

  private View tvBuyNowView;

  private View rlBackView;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.rcvCommodity = Utils.findRequiredViewAsType(source, R.id.rcvCommodity, "field 'rcvCommodity'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // One lookup serves both the field and the click listener; the description names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.rlBack2, "field 'rlBack2' and method 'onClick'");
    target.rlBack2 = Utils.castView(view, R.id.rlBack2, "field 'rlBack2'", RelativeLayout.class);
    rlBack2View = view;
    // Every listener here forwards to the same onClick, which must tell sources apart by view id;
    // the debouncing wrapper ignores clicks until the main thread re-enables it after the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoods, "field 'tvGoods' and method 'onClick'");
    target.tvGoods = Utils.castView(view, R.id.tvGoods, "field 'tvGoods'", TextView.class);
    tvGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onClick'");
    target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivToLike = Utils.findRequiredViewAsType(source, R.id.ivToLike, "field 'ivToLike'", ImageView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", RelativeLayout.class);
    // Bound as a plain View, so no type check applies to it.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    // rlToLike and the views after it are click sources only; the activity has no field for them,
    // so only this binding holds the reference.
    view = Utils.findRequiredView(source, R.id.rlToLike, "method 'onClick'");
    rlToLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlToCar, "method 'onClick'");
    rlToCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddCar, "method 'onClick'");
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuyNow, "method 'onClick'");
    tvBuyNowView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call reaches the exception above.
    this.target = null;

    // Nulled fields make later access on the activity fail fast instead of reaching views of a
    // torn-down layout.
    target.rcvCommodity = null;
    target.rlTitle = null;
    target.rlBack2 = null;
    target.tvGoods = null;
    target.tvComment = null;
    target.tvDesc = null;
    target.ivToLike = null;
    target.llBtn = null;
    target.v = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    rlBack2View.setOnClickListener(null);
    rlBack2View = null;
    tvGoodsView.setOnClickListener(null);
    tvGoodsView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    rlToLikeView.setOnClickListener(null);
    rlToLikeView = null;
    rlToCarView.setOnClickListener(null);
    rlToCarView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
