/*
 * Connects TixianActivity's four input fields, list, refresh layout and balance text, and routes
 * clicks on the confirm and back views to the activity's onClick. It builds on the base activity's
 * binding. The constructor calls the parent first, and unbind clears this class's bindings before
 * calling the parent's unbind.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity_ViewBinding;

public class TixianActivity_ViewBinding extends BaseHeadToolActivity_ViewBinding {
  /**
   * This class's own reference to the activity, separate from the parent's; it is null after
   * unbind and is used to detect a repeated call.
   */
  private TixianActivity target;

  private View tvConfigView;
  private View rlBackView;

  @UiThread
  public TixianActivity_ViewBinding(TixianActivity target) {
    // Uses the whole window tree as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    // The parent binds the base class's views first, before this screen's own fields are looked
    // up.
    super(target, source);

    this.target = target;

    View view;
    target.etItem1 = Utils.findRequiredViewAsType(source, R.id.etItem1, "field 'etItem1'", EditText.class);
    target.etItem2 = Utils.findRequiredViewAsType(source, R.id.etItem2, "field 'etItem2'", EditText.class);
    target.etItem3 = Utils.findRequiredViewAsType(source, R.id.etItem3, "field 'etItem3'", EditText.class);
    target.etItem4 = Utils.findRequiredViewAsType(source, R.id.etItem4, "field 'etItem4'", EditText.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvConfig, "method 'onClick'");
    tvConfigView = view;
    // Both clickable views forward to the same onClick, which tells them apart by view id.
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
  public void unbind() {
    TixianActivity target = this.target;
    // A second unbind finds the reference already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etItem1 = null;
    target.etItem2 = null;
    target.etItem3 = null;
    target.etItem4 = null;
    target.rcvList = null;
    target.tvPrice = null;
    target.srLayout = null;

    // The listeners are detached so these views no longer call into the released activity.
    tvConfigView.setOnClickListener(null);
    tvConfigView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;

    // The parent's unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
