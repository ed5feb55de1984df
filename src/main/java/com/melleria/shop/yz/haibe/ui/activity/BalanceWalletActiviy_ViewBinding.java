/*
 * Binds the wallet screen's views and click handlers into a BalanceWalletActiviy and later
 * releases them. The constructor looks up each view by id inside a source view and stores it in
 * the activity's fields. It also registers debounced listeners on seven views, and every one of
 * them forwards to the activity's single onClick. Views that get listeners are also kept in this
 * object's own fields so unbind can detach them. unbind must be called only once, after the views
 * are no longer used; a second call throws.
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

public class BalanceWalletActiviy_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null and checks it to detect a repeated
   * call.
   */
  private BalanceWalletActiviy target;

  /**
   * Holds the ll_type view; this field and the six below each keep one clickable view so unbind
   * can clear its listener without another lookup.
   */
  private View view2131231206;

  private View view2131231845;

  private View view2131231749;

  private View view2131231856;

  private View view2131231970;

  private View view2131231848;

  private View view2131230928;

  @UiThread
  public BalanceWalletActiviy_ViewBinding(BalanceWalletActiviy target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceWalletActiviy_ViewBinding(final BalanceWalletActiviy target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted description in its message, if the
    // id is absent from source or the view has the wrong class. A layout that drops an id
    // therefore fails here rather than later as a NullPointerException.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rcvHistory = Utils.findRequiredViewAsType(source, R.id.rcv_history, "field 'rcvHistory'", RecyclerView.class);
    // ll_type is both a field and a click source, so it is fetched as a plain View first; the same
    // instance is cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view2131231206 = view;
    // The debouncing listener drops clicks that come before its main-thread re-enable post runs,
    // and that flag is shared by all such listeners. Each listener here passes the clicked view to
    // target.onClick, which must tell the views apart by id.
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
    target.rlCardBg = Utils.findRequiredViewAsType(source, R.id.rl_card_bg, "field 'rlCardBg'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // No class argument is given, so viewTitle is stored as a plain View.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWalleAddress, "field 'tvWalleAddress' and method 'onClick'");
    target.tvWalleAddress = Utils.castView(view, R.id.tvWalleAddress, "field 'tvWalleAddress'", TextView.class);
    view2131231845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyKey, "field 'tvMyKey' and method 'onClick'");
    target.tvMyKey = Utils.castView(view, R.id.tvMyKey, "field 'tvMyKey'", TextView.class);
    view2131231749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlStar = Utils.findRequiredViewAsType(source, R.id.rl_star, "field 'rlStar'", RelativeLayout.class);
    // tv_all, tv_sub, tv_add and flSell only trigger onClick; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    view2131231856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    view2131231970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131231848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flSell, "method 'onClick'");
    view2131230928 = view;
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
    BalanceWalletActiviy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else makes any later call hit the check above.
    this.target = null;

    // Nulls every field set in the constructor so the activity stops referencing views it is done
    // with.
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
    target.rlCardBg = null;
    target.tvNodata = null;
    target.llNodata = null;
    target.viewTitle = null;
    target.tvCardTitle = null;
    target.tvWalleAddress = null;
    target.tvMyKey = null;
    target.rlStar = null;

    // Each anonymous listener captures target, so if the listeners stayed set, the views would
    // keep the activity reachable through them.
    view2131231206.setOnClickListener(null);
    view2131231206 = null;
    view2131231845.setOnClickListener(null);
    view2131231845 = null;
    view2131231749.setOnClickListener(null);
    view2131231749 = null;
    view2131231856.setOnClickListener(null);
    view2131231856 = null;
    view2131231970.setOnClickListener(null);
    view2131231970 = null;
    view2131231848.setOnClickListener(null);
    view2131231848 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
  }
}
