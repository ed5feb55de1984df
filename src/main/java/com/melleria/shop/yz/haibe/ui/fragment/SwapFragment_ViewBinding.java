/*
 * Connects a SwapFragment to its inflated layout. The constructor finds each required view under
 * source, casts it into the fragment's fields, and gives thirteen clickable views a debounced
 * listener that passes the clicked view to target.onClick. Eight of those thirteen are looked up
 * by raw numeric ids instead of R.id constants and get no fragment field. Five tab TextViews are
 * gathered into the textViews list. Every clickable view is also kept here so unbind() can detach
 * its listener after the fragment's fields are cleared. Build once on the UI thread and unbind
 * once.
 */
package com.melleria.shop.yz.haibe.ui.fragment;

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

import com.github.mikephil.charting.charts.CombinedChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melleria.shop.yz.R;

/**
 * Binds SwapFragment's views and sends each listed click to target.onClick. Ids the annotation
 * gives as raw numbers are looked up by those numbers. unbind() undoes all of it.
 */
public class SwapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() nulls it, and that null guards against unbinding twice.
   */
  private SwapFragment target;

  /**
   * The thirteen clickable views, held only so their listeners can be removed in unbind(). For the
   * eight bound by raw numeric id, these fields are the only references kept.
   */
  private View view2131231494;
  private View view2131231003;
  private View view2131231442;
  private View view2131231497;
  private View view2131231180;
  private View view2131231470;
  private View view2131231438;
  private View view2131231880;
  private View view2131231973;
  private View view2131231974;
  private View view2131231975;
  private View view2131231976;
  private View view2131231977;

  /**
   * Every lookup here is required. A missing id or a view of the wrong class stops construction
   * with an IllegalStateException that quotes the description string, for example "field 'rlAli'".
   */
  @UiThread
  public SwapFragment_ViewBinding(final SwapFragment target, View source) {
    this.target = target;

    View view;
    target.rcvNds = Utils.findRequiredViewAsType(source, R.id.rcv_nds, "field 'rcvNds'", RecyclerView.class);
    target.ivTrend = Utils.findRequiredViewAsType(source, R.id.iv_trend, "field 'ivTrend'", ImageView.class);
    // rl_trend_root is cast to LinearLayout, so the layout must declare a LinearLayout under that
    // id or castView throws.
    view = Utils.findRequiredView(source, R.id.rl_trend_root, "field 'llRrendRoot' and method 'onClick'");
    target.llRrendRoot = Utils.castView(view, R.id.rl_trend_root, "field 'llRrendRoot'", LinearLayout.class);
    view2131231494 = view;
    // Debounced listener: a repeat tap before the main thread re-enables clicks is dropped. All
    // thirteen listeners call the same onClick, which must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_rl_root, "field 'includeRlRoot' and method 'onClick'");
    target.includeRlRoot = Utils.castView(view, R.id.include_rl_root, "field 'includeRlRoot'", RelativeLayout.class);
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups without listeners are not tracked in this object; unbind() only nulls them in
    // the fragment.
    target.llTrend2xRoot = Utils.findRequiredViewAsType(source, R.id.ll_trend_root2, "field 'llTrend2xRoot'", LinearLayout.class);
    target.rlRoot2 = Utils.findRequiredViewAsType(source, R.id.rl_root2, "field 'rlRoot2'", RelativeLayout.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onClick'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    view2131231442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onClick'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    view2131231497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChartDate = Utils.findRequiredViewAsType(source, R.id.tv_chart_date, "field 'tvChartDate'", TextView.class);
    target.tvChartValuue = Utils.findRequiredViewAsType(source, R.id.tv_chart_valuue, "field 'tvChartValuue'", TextView.class);
    // srLayout must be a SmartRefreshLayout and combinedChart below a CombinedChart; each lookup
    // checks against that exact class.
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dialog, "field 'llDialog' and method 'onClick'");
    target.llDialog = Utils.castView(view, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodataswap, "field 'llNodata'", LinearLayout.class);
    target.tvNuitPrice = Utils.findRequiredViewAsType(source, R.id.tv_nuit_price, "field 'tvNuitPrice'", TextView.class);
    // The field combinedChart is bound to the id candler_chart. The names differ, so search by the
    // id when tracing it in a layout.
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.candler_chart, "field 'combinedChart'", CombinedChart.class);
    target.tvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'tvNoticeNum'", TextView.class);
    // Looked up by a raw numeric id and bound for its click only, with no fragment field. The view
    // under source must carry exactly this number as its id, so the binding breaks if resource ids
    // are renumbered.
    view = Utils.findRequiredView(source, 2131231470, "method 'onClick'");
    view2131231470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same pattern repeats for each raw numeric id below. Their clicks reach onClick and can
    // be told apart only by getId().
    view = Utils.findRequiredView(source, 2131231438, "method 'onClick'");
    view2131231438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231880, "method 'onClick'");
    view2131231880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231973, "method 'onClick'");
    view2131231973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231974, "method 'onClick'");
    view2131231974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231975, "method 'onClick'");
    view2131231975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231976, "method 'onClick'");
    view2131231976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231977, "method 'onClick'");
    view2131231977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Collects the five tabs in tv_tab1 to tv_tab5 order, so textViews.get(0) is tv_tab1 and
    // get(4) is tv_tab5. Each tab is required and must be a TextView.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tab5, "field 'textViews'", TextView.class));
  }

  /**
   * Reverses the constructor: drops target, nulls every fragment field that was set (including
   * textViews), then detaches and forgets each of the thirteen listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    SwapFragment target = this.target;
    // Unbinding twice throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNds = null;
    target.ivTrend = null;
    target.llRrendRoot = null;
    target.includeRlRoot = null;
    target.llTrend2xRoot = null;
    target.rlRoot2 = null;
    target.ivAli = null;
    target.ivWechat = null;
    target.rlAli = null;
    target.rlWechat = null;
    target.tvChartDate = null;
    target.tvChartValuue = null;
    target.srLayout = null;
    target.tvUnitPrice = null;
    target.tvStarNum = null;
    target.tvTotalPrice = null;
    target.llDialog = null;
    target.llNodata = null;
    target.tvNuitPrice = null;
    target.combinedChart = null;
    target.tvNoticeNum = null;
    target.textViews = null;

    // Listeners are removed through this object's view fields, because the fragment's fields are
    // already null and the raw-id views never had any.
    view2131231494.setOnClickListener(null);
    view2131231494 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131231442.setOnClickListener(null);
    view2131231442 = null;
    view2131231497.setOnClickListener(null);
    view2131231497 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
    view2131231470.setOnClickListener(null);
    view2131231470 = null;
    view2131231438.setOnClickListener(null);
    view2131231438 = null;
    view2131231880.setOnClickListener(null);
    view2131231880 = null;
    view2131231973.setOnClickListener(null);
    view2131231973 = null;
    view2131231974.setOnClickListener(null);
    view2131231974 = null;
    view2131231975.setOnClickListener(null);
    view2131231975 = null;
    view2131231976.setOnClickListener(null);
    view2131231976 = null;
    view2131231977.setOnClickListener(null);
    view2131231977 = null;
  }
}
