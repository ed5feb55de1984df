/*
 * Looks up the wallet screen's views by resource id in a root view, stores them in fields of the
 * WalletREActiviy instance, and wires eight views so that a tap reaches that activity's single
 * onClick method. The constructor does all lookups and listener setup in one pass. unbind reverses
 * it by clearing the activity's fields and detaching every listener. Each view that carries a
 * listener is also kept in a field of this object so unbind can reach it, including four views the
 * activity has no field for. Construct this once per screen and call unbind once afterwards.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

public class WalletREActiviy_ViewBinding implements Unbinder {
  private WalletREActiviy target;

  /**
   * Each view with a click listener is kept here, apart from the activity's fields, so unbind can
   * remove the listener after the activity's fields have been nulled.
   */
  private View boundLlTypeView;

  private View boundTvStarHistoryView;

  private View boundTvWalleAddressView;

  private View boundTvMyKeyView;

  /**
   * These four views have no matching activity field. These references are the only way to reach
   * them.
   */
  private View tvAllView;

  private View tvSubView;

  private View tvAddView;

  private View flSellView;

  @UiThread
  public WalletREActiviy_ViewBinding(WalletREActiviy target) {
    // Binds against the window's decor view, so every id below is searched across the whole window
    // content. The activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletREActiviy_ViewBinding(final WalletREActiviy target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so one lookup can be both cast into a
    // field and given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rcvHistory = Utils.findRequiredViewAsType(source, R.id.rcv_history, "field 'rcvHistory'", RecyclerView.class);
    // Lookup and cast are split for views that need both a field and a listener. The description
    // names both, so a failure message covers each use.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    boundLlTypeView = view;
    // Every clickable view shares target.onClick, so the activity must tell them apart by the
    // clicked view's id. The debouncing listener ignores a repeat tap that arrives before it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTpyeMune = Utils.findRequiredViewAsType(source, R.id.ll_tpye_mune, "field 'llTpyeMune'", LinearLayout.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_star_history, "field 'tvStarHistory' and method 'onClick'");
    target.tvStarHistory = Utils.castView(view, R.id.tv_star_history, "field 'tvStarHistory'", TextView.class);
    boundTvStarHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCardBg = Utils.findRequiredViewAsType(source, R.id.rl_card_bg, "field 'rlCardBg'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWalleAddress, "field 'tvWalleAddress' and method 'onClick'");
    target.tvWalleAddress = Utils.castView(view, R.id.tvWalleAddress, "field 'tvWalleAddress'", TextView.class);
    boundTvWalleAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyKey, "field 'tvMyKey' and method 'onClick'");
    target.tvMyKey = Utils.castView(view, R.id.tvMyKey, "field 'tvMyKey'", TextView.class);
    boundTvMyKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlStar = Utils.findRequiredViewAsType(source, R.id.rl_star, "field 'rlStar'", RelativeLayout.class);
    // From here on, views are bound only for their click and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flSell, "method 'onClick'");
    flSellView = view;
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
    WalletREActiviy target = this.target;
    // A second call throws because the first call set target to null. Clearing this.target before
    // anything else keeps that check reliable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops the activity from holding the view tree after unbinding.
    target.toolbar = null;
    target.appBarLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlToobar = null;
    target.rlContent = null;
    target.rcvHistory = null;
    target.llType = null;
    target.llTpyeMune = null;
    target.srLayout = null;
    target.tvType = null;
    target.tvBalance = null;
    target.rlTitle = null;
    target.tvTitleType = null;
    target.tvStarHistory = null;
    target.rlCardBg = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.viewTitle = null;
    target.tvCardTitle = null;
    target.tvWalleAddress = null;
    target.tvMyKey = null;
    target.rlStar = null;

    // The anonymous listeners capture target. Removing them breaks the reference from the views
    // back to the activity.
    boundLlTypeView.setOnClickListener(null);
    boundLlTypeView = null;
    boundTvStarHistoryView.setOnClickListener(null);
    boundTvStarHistoryView = null;
    boundTvWalleAddressView.setOnClickListener(null);
    boundTvWalleAddressView = null;
    boundTvMyKeyView.setOnClickListener(null);
    boundTvMyKeyView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    flSellView.setOnClickListener(null);
    flSellView = null;
  }
}
