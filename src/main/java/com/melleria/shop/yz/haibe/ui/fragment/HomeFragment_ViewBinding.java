/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required id under
 * source, casts the view and stores it in the fragment's fields. It also gives eight clickable
 * views a debounced listener that passes the clicked view to target.onClick. Those eight views are
 * kept in this object's own fields, because unbind() needs them to remove the listeners after it
 * has nulled the fragment's fields. Construct once on the UI thread after the layout exists, then
 * call unbind() once; a second call throws.
 */
package com.melleria.shop.yz.haibe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.haibe.ui.wieght.WaterView;

/**
 * Binds the haibe home's views and sends each listed click to target.onClick. unbind() undoes
 * all of it.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Clickable views, held only so unbind() can clear their listeners. ll_item2, tvGetjl,
   * rlNotice1, llPublic and ll_item1 have no fragment field, so these fields are the only
   * references kept to them.
   */
  private View ivGetrainView;
  private View llTrainView;
  private View flBackView;
  private View llItem2View;
  private View tvGetjlView;
  private View rlNotice1View;
  private View llPublicView;
  private View llItem1View;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type. A layout change therefore shows up here rather than as
    // a later NullPointerException.
    target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'tvPublic'", MarqueeText.class);
    target.rcvRank = Utils.findRequiredViewAsType(source, R.id.rcv_rank, "field 'rcvRank'", RecyclerView.class);
    target.tvStrength = Utils.findRequiredViewAsType(source, R.id.tv_strength, "field 'tvStrength'", TextView.class);
    target.tvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tvNoticeNum1, "field 'tvNoticeNum'", TextView.class);
    target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.tvTotalBalance, "field 'tvTotalBalance'", TextView.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'pBar'", ProgressBar.class);
    target.tvLastOutStar = Utils.findRequiredViewAsType(source, R.id.tvLastOutStar, "field 'tvLastOutStar'", TextView.class);
    target.ivClick = Utils.findRequiredViewAsType(source, R.id.ivClick, "field 'ivClick'", ImageView.class);
    target.mWaterView = Utils.findRequiredViewAsType(source, R.id.wv_water, "field 'mWaterView'", WaterView.class);
    target.tvMake = Utils.findRequiredViewAsType(source, R.id.tv_make, "field 'tvMake'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.dotContainer = Utils.findRequiredViewAsType(source, R.id.dotContainer, "field 'dotContainer'", LinearLayout.class);
    // The description string is used only in the error message when the id is missing. Here it
    // names both the field and the click method bound to this view.
    view = Utils.findRequiredView(source, R.id.iv_getrain, "field 'ivGetrain' and method 'onClick'");
    target.ivGetrain = Utils.castView(view, R.id.iv_getrain, "field 'ivGetrain'", ImageView.class);
    ivGetrainView = view;
    // Debounced listener: a second tap that arrives before the main thread re-enables clicks is
    // dropped, so a quick double tap reaches onClick once. All eight views share onClick, so it
    // must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTrain, "field 'llTrain' and method 'onClick'");
    target.llTrain = Utils.castView(view, R.id.llTrain, "field 'llTrain'", LinearLayout.class);
    llTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_wa gets no listener; it is only stored, so unbind's listener section needs no entry for
    // it.
    target.llWa = Utils.findRequiredViewAsType(source, R.id.ll_wa, "field 'llWa'", RelativeLayout.class);
    // backView is kept as a plain View with no cast, so any view type under fl_back satisfies it.
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'backView' and method 'onClick'");
    target.backView = view;
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only. The fragment has no field for ll_item2 and reaches this view only
    // through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_item2, "method 'onClick'");
    llItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetjl, "method 'onClick'");
    tvGetjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNotice1, "method 'onClick'");
    rlNotice1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPublic, "method 'onClick'");
    llPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item1, "method 'onClick'");
    llItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It drops the target reference first, nulls every fragment field the
   * constructor set, and then removes each listener so the views no longer hold the fragment
   * through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind() finds target already null and throws instead of touching the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPublic = null;
    target.rcvRank = null;
    target.tvStrength = null;
    target.tvNoticeNum = null;
    target.tvTotalBalance = null;
    target.pBar = null;
    target.tvLastOutStar = null;
    target.ivClick = null;
    target.mWaterView = null;
    target.tvMake = null;
    target.tvBalance = null;
    target.viewPager = null;
    target.dotContainer = null;
    target.ivGetrain = null;
    target.llTrain = null;
    target.llWa = null;
    target.backView = null;

    // Listeners are detached through this object's own view fields, not the fragment's, which were
    // nulled just above.
    ivGetrainView.setOnClickListener(null);
    ivGetrainView = null;
    llTrainView.setOnClickListener(null);
    llTrainView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    llItem2View.setOnClickListener(null);
    llItem2View = null;
    tvGetjlView.setOnClickListener(null);
    tvGetjlView = null;
    rlNotice1View.setOnClickListener(null);
    rlNotice1View = null;
    llPublicView.setOnClickListener(null);
    llPublicView = null;
    llItem1View.setOnClickListener(null);
    llItem1View = null;
  }
}
