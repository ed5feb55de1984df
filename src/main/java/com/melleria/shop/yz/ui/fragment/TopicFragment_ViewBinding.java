/*
 * Connects TopicFragment's annotated fields and tab click areas to the views of an inflated
 * layout, and undoes those links on unbind. The constructor looks up each view by id in source,
 * stores it in the fragment, and routes clicks on the three tab areas to target.onClick through a
 * debouncing listener. unbind clears both the fragment's view fields and those listeners, and may
 * run only once per binding.
 */
package com.melleria.shop.yz.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melleria.shop.yz.R;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  /**
   * These click areas are kept only so that unbind can remove their listeners.
   */
  private View rlAllView;
  private View rlReduceView;
  private View rlPromotionView;

  @UiThread
  public TopicFragment_ViewBinding(final TopicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the text argument names the field
    // in that error.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tvReduce, "field 'tvReduce'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tvPromotion, "field 'tvPromotion'", TextView.class);
    target.rcvTopic = Utils.findRequiredViewAsType(source, R.id.rcvTopic, "field 'rcvTopic'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlAll, "method 'onClick'");
    rlAllView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap triggers a single tab request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlReduce, "method 'onClick'");
    rlReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPromotion, "method 'onClick'");
    rlPromotionView = view;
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
    TopicFragment target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping the old view tree reachable after its
    // views are destroyed.
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.tvAll = null;
    target.tvReduce = null;
    target.tvPromotion = null;
    target.rcvTopic = null;
    target.srLayout = null;
    target.llNoData = null;

    // Removing the listeners drops the views' references back to the fragment.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlReduceView.setOnClickListener(null);
    rlReduceView = null;
    rlPromotionView.setOnClickListener(null);
    rlPromotionView = null;
  }
}
