/*
 * Butter Knife view binding for PaySuccessActivity. The constructor lets the base-class binding
 * run first, then looks up seven views by id and stores them in the activity's fields. unbind
 * clears those fields before handing off to the superclass.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class PaySuccessActivity_ViewBinding extends BaseHeadToolActivity_ViewBinding {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails when the id is absent or the view has a different type; the quoted field name goes
    // into that error message.
    target.ivMerchantAvatar = Utils.findRequiredViewAsType(source, R.id.ivMerchantAvatar, "field 'ivMerchantAvatar'", CircleImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tvMerchantName, "field 'tvMerchantName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rcvOrders = Utils.findRequiredViewAsType(source, R.id.rcvOrders, "field 'rcvOrders'", RecyclerView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMerchantAvatar = null;
    target.tvMerchantName = null;
    target.tvPrice = null;
    target.tvPayStatus = null;
    target.tvTime = null;
    target.rcvOrders = null;
    target.tvOrderNum = null;

    // Runs after this class's own fields are cleared, so the base class clears its views last.
    super.unbind();
  }
}
