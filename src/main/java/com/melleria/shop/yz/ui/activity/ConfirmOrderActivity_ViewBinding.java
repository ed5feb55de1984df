/*
 * Binds the confirm-order screen's views into ConfirmOrderActivity's fields and sends clicks on
 * four views to its single onClick method. The constructor looks up each required view by id
 * inside a source view, casting it where the field needs a specific type. It keeps private
 * references to the four clickable views so that unbind can detach their listeners later. Unbind
 * may run once per instance; afterwards every bound field on the activity is null, and a second
 * call throws.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.ui.widget.HeadTool;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ConfirmOrderActivity target;

  /**
   * This and the three fields below hold the clickable views only so unbind can clear their
   * listeners.
   */
  private View view2131231819;

  private View view2131231409;

  private View view2131231129;

  private View view2131231347;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be in its
    // window, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.headTool = Utils.findRequiredViewAsType(source, R.id.htTitle, "field 'headTool'", HeadTool.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    target.rlNoAddress = Utils.findRequiredViewAsType(source, R.id.rlNoAddress, "field 'rlNoAddress'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvUserMsg = Utils.findRequiredViewAsType(source, R.id.tvUserMsg, "field 'tvUserMsg'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rcvCommodity = Utils.findRequiredViewAsType(source, R.id.rcvCommodity, "field 'rcvCommodity'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.rcvOffer = Utils.findRequiredViewAsType(source, R.id.rcvOffer, "field 'rcvOffer'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.tvNoSelectCard = Utils.findRequiredViewAsType(source, R.id.tvNoSelectCard, "field 'tvNoSelectCard'", TextView.class);
    target.tvCardFace = Utils.findRequiredViewAsType(source, R.id.tvCardFace, "field 'tvCardFace'", TextView.class);
    // tvToPay is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tvToPay, "field 'tvToPay' and method 'onClick'");
    target.tvToPay = Utils.castView(view, R.id.tvToPay, "field 'tvToPay'", TextView.class);
    view2131231819 = view;
    // Butterknife's debouncing listener ignores a rapid repeat click, so a quick double tap on pay
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next three views are click-only and set no field; all four listeners call the same
    // onClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.rlRemarks, "method 'onClick'");
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAdd, "method 'onClick'");
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCard, "method 'onClick'");
    view2131231347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the listeners as well as the fields, so the views no longer hold anonymous listeners
   * that reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Once the target is cleared, any further unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTool = null;
    target.rlAddress = null;
    target.rlNoAddress = null;
    target.tvRemark = null;
    target.tvUserMsg = null;
    target.tvAddress = null;
    target.rcvCommodity = null;
    target.tvTotal = null;
    target.tvFreight = null;
    target.rcvOffer = null;
    target.tvTotalPrice = null;
    target.tvDiscount = null;
    target.v = null;
    target.tvNoSelectCard = null;
    target.tvCardFace = null;
    target.tvToPay = null;

    // Each listener is removed before the stored reference is dropped; swapping the two steps
    // would leave no handle to remove it.
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
  }
}
