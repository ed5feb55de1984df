/*
 * Connects OrderDetailsActivity's view fields and its onClick handler to the inflated layout. The
 * constructor looks up each id under the source view, checks that it has the expected type, and
 * stores it in the activity's field. The express row and the action button also get a click
 * listener that forwards to target.onClick. unbind undoes all of this by nulling the fields and
 * removing both listeners, and it can run only once per binding.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity_ViewBinding;

/**
 * The base toolbar binding handles the shared header views, and this subclass adds the order
 * screen's own views.
 */
public class OrderDetailsActivity_ViewBinding extends BaseHeadToolActivity_ViewBinding {
  /**
   * This holds the bound activity until unbind, and null afterwards marks the bindings as cleared.
   */
  private OrderDetailsActivity target;

  /**
   * The two views that carry click listeners are kept so that unbind can detach those listeners.
   */
  private View tvBtnView;
  private View rlExpressView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Binding to an activity searches its whole window, using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    // The base class binds the toolbar views before the order views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the field.
    target.ivOrderStauts = Utils.findRequiredViewAsType(source, R.id.ivOrderStauts, "field 'ivOrderStauts'", ImageView.class);
    target.tvOrderStauts = Utils.findRequiredViewAsType(source, R.id.tvOrderStauts, "field 'tvOrderStauts'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, so its description names both.
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap cannot start two payments or
    // two receipt confirmations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderCreateDate = Utils.findRequiredViewAsType(source, R.id.tvOrderCreateDate, "field 'tvOrderCreateDate'", TextView.class);
    target.tvOrderPayDate = Utils.findRequiredViewAsType(source, R.id.tvOrderPayDate, "field 'tvOrderPayDate'", TextView.class);
    target.tvOrderShipDate = Utils.findRequiredViewAsType(source, R.id.tvOrderShipDate, "field 'tvOrderShipDate'", TextView.class);
    target.tvOrderDoneDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDoneDate, "field 'tvOrderDoneDate'", TextView.class);
    target.rlPayDate = Utils.findRequiredViewAsType(source, R.id.rlPayDate, "field 'rlPayDate'", RelativeLayout.class);
    target.rlShipDate = Utils.findRequiredViewAsType(source, R.id.rlShipDate, "field 'rlShipDate'", RelativeLayout.class);
    target.rlDoneDate = Utils.findRequiredViewAsType(source, R.id.rlDoneDate, "field 'rlDoneDate'", RelativeLayout.class);
    target.llCommodityContainer = Utils.findRequiredViewAsType(source, R.id.llCommodityContainer, "field 'llCommodityContainer'", LinearLayout.class);
    target.llCommodityPay = Utils.findRequiredViewAsType(source, R.id.llCommodityPay, "field 'llCommodityPay'", LinearLayout.class);
    target.llPayLayout = Utils.findRequiredViewAsType(source, R.id.llPayLayout, "field 'llPayLayout'", LinearLayout.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tvPriceTotal, "field 'tvPriceTotal'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tvPayTotal, "field 'tvPayTotal'", TextView.class);
    target.rlPayTotal = Utils.findRequiredViewAsType(source, R.id.rlPayTotal, "field 'rlPayTotal'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvUserMsg = Utils.findRequiredViewAsType(source, R.id.tvUserMsg, "field 'tvUserMsg'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // The express row is bound the same way as tvBtn, as a field plus a click listener that routes
    // to the same handler.
    view = Utils.findRequiredView(source, R.id.rlExpress, "field 'rlExpress' and method 'onClick'");
    target.rlExpress = Utils.castView(view, R.id.rlExpress, "field 'rlExpress'", RelativeLayout.class);
    rlExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llTopics = Utils.findRequiredViewAsType(source, R.id.llTopics, "field 'llTopics'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a partly failed unbind counts as done.
    this.target = null;

    target.ivOrderStauts = null;
    target.tvOrderStauts = null;
    target.tvBtn = null;
    target.tvOrderNo = null;
    target.tvOrderCreateDate = null;
    target.tvOrderPayDate = null;
    target.tvOrderShipDate = null;
    target.tvOrderDoneDate = null;
    target.rlPayDate = null;
    target.rlShipDate = null;
    target.rlDoneDate = null;
    target.llCommodityContainer = null;
    target.llCommodityPay = null;
    target.llPayLayout = null;
    target.tvPriceTotal = null;
    target.tvFreight = null;
    target.tvPayTotal = null;
    target.rlPayTotal = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvUserMsg = null;
    target.tvAddress = null;
    target.rlExpress = null;
    target.llTopics = null;

    // Removing the listeners drops their references to the activity, after which the held views
    // are released.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    rlExpressView.setOnClickListener(null);
    rlExpressView = null;

    // The base bindings are released last, mirroring the constructor's order.
    super.unbind();
  }
}
