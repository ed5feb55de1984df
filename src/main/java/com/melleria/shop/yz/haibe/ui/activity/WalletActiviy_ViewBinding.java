/*
 * Fills WalletActiviy's view fields from its layout, sends five clicks to its single onClick, and
 * in unbind clears the fields and detaches those five listeners. Three of the clickable views,
 * tv_all, tv_add and tv_sub, have no activity field, so the private references here are their only
 * handles, and onClick must tell them apart by id. A binding lives from construction to one unbind
 * call, and unbind throws if called again.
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

/**
 * Binds WalletActiviy's views and click handlers and clears them in unbind.
 */
public class WalletActiviy_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind; a null here means the bindings are gone.
   */
  private WalletActiviy target;

  /**
   * One reference per clickable view, kept so unbind can detach each listener; ll_type and
   * tv_star_history are also activity fields.
   */
  private View llTypeView;
  private View tvStarHistoryView;
  private View tvAllView;
  private View tvAddView;
  private View tvSubView;

  @UiThread
  public WalletActiviy_ViewBinding(WalletActiviy target) {
    // Searches from the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActiviy_ViewBinding(final WalletActiviy target, View source) {
    this.target = target;

    View view;
    // Some field names differ from their ids: appBarLayout uses R.id.appbar, while llTpyeMune and
    // rlToobar keep the layout's spellings. Renaming an id means editing its line here.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rcvHistory = Utils.findRequiredViewAsType(source, R.id.rcv_history, "field 'rcvHistory'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.llTpyeMune = Utils.findRequiredViewAsType(source, R.id.ll_tpye_mune, "field 'llTpyeMune'", LinearLayout.class);
    // viewTitle is bound as a plain View, so a view of any type with that id passes.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    // The description names both the field and the method, so a missing ll_type reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    // Each listener captures target, which is final for that reason, and forwards the clicked view
    // so that onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // srLayout must be a SmartRefreshLayout in the layout; the typed lookup fails on any other
    // class.
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    target.rlCardBg = Utils.findRequiredViewAsType(source, R.id.rl_card_bg, "field 'rlCardBg'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlStar = Utils.findRequiredViewAsType(source, R.id.rl_star, "field 'rlStar'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_star_history, "field 'tvStarHistory' and method 'onClick'");
    target.tvStarHistory = Utils.castView(view, R.id.tv_star_history, "field 'tvStarHistory'", TextView.class);
    tvStarHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_all, tv_add and tv_sub are found only for their clicks; with no field, the activity sees
    // them only as the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tvAllView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    tvSubView = view;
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
    WalletActiviy target = this.target;
    // Guards against a second unbind, which would otherwise find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvBalance = null;
    target.rcvHistory = null;
    target.rlContent = null;
    target.llTpyeMune = null;
    target.viewTitle = null;
    target.llType = null;
    target.tvType = null;
    target.srLayout = null;
    target.llNodata = null;
    target.tvTitleType = null;
    target.rlToobar = null;
    target.tvCardTitle = null;
    target.rlCardBg = null;
    target.tvNodata = null;
    target.rlStar = null;
    target.rlTitle = null;
    target.tvStarHistory = null;

    // Each listener holds target, so all five are removed; missing one would keep the activity
    // reachable through its view.
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    tvStarHistoryView.setOnClickListener(null);
    tvStarHistoryView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
