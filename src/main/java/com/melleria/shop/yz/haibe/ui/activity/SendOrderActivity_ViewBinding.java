/*
 * Wires SendOrderActivity's @BindView fields and its onClick handler to views found under a given
 * root view, using ButterKnife helpers, and undoes all of it in unbind. Each required lookup
 * throws an exception naming the field when the layout lacks that id. The three clickable views
 * (address card, empty-address area, pay button) are kept in view2131231440, view2131231468 and
 * view2131231911 so that unbind can detach their listeners.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class SendOrderActivity_ViewBinding implements Unbinder {
  private SendOrderActivity target;

  /**
   * Holds a clicked view so unbind can remove its listener; null after unbind.
   */
  private View view2131231440;

  private View view2131231468;

  private View view2131231911;

  @UiThread
  public SendOrderActivity_ViewBinding(SendOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendOrderActivity_ViewBinding(final SendOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_add_userName = Utils.findRequiredViewAsType(source, R.id.tv_add_userName, "field 'tv_add_userName'", TextView.class);
    target.tv_add_userPhone = Utils.findRequiredViewAsType(source, R.id.tv_add_userPhone, "field 'tv_add_userPhone'", TextView.class);
    target.tv_add_description = Utils.findRequiredViewAsType(source, R.id.tv_add_description, "field 'tv_add_description'", TextView.class);
    // rl_address_bg is both a bound field and a click source, so it is looked up once as a plain
    // View and then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_address_bg, "field 'rl_address_bg' and method 'onClick'");
    target.rl_address_bg = Utils.castView(view, R.id.rl_address_bg, "field 'rl_address_bg'", RelativeLayout.class);
    view2131231440 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, then
    // forwards to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_address, "field 'rl_no_address' and method 'onClick'");
    target.rl_no_address = Utils.castView(view, R.id.rl_no_address, "field 'rl_no_address'", RelativeLayout.class);
    view2131231468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_commodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'iv_commodity'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.et_tip_description = Utils.findRequiredViewAsType(source, R.id.et_tip_description, "field 'et_tip_description'", EditText.class);
    target.tv_energy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tv_energy'", TextView.class);
    // The pay button has no field in the activity, so only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_nowpay, "method 'onClick'");
    view2131231911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every bound field and removes the three click listeners; a second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SendOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above fires on any later call.
    this.target = null;

    target.tv_add_userName = null;
    target.tv_add_userPhone = null;
    target.tv_add_description = null;
    target.rl_address_bg = null;
    target.rl_no_address = null;
    target.iv_commodity = null;
    target.tv_name = null;
    target.tv_spec = null;
    target.tv_num = null;
    target.tv_star = null;
    target.tv_old_price = null;
    target.tv_total_price = null;
    target.tv_price = null;
    target.et_tip_description = null;
    target.tv_energy = null;

    view2131231440.setOnClickListener(null);
    view2131231440 = null;
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
    view2131231911.setOnClickListener(null);
    view2131231911 = null;
  }
}
