/*
 * Connects BuyEnergyDialog's three text views, its panel and its two buttons to the layout found
 * in the window's decor view. ll_dialog, include_rl_root and tv_dialog_buy each forward clicks
 * through a DebouncingOnClickListener to BuyEnergyDialog.onClick. The three view fields are kept
 * only so that unbind can detach those listeners. unbind clears every bound field and throws if it
 * is called twice.
 */
package com.melleria.shop.yz.haibe.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class BuyEnergyDialog_ViewBinding implements Unbinder {
  private BuyEnergyDialog target;

  private View view2131231180;

  private View view2131231003;

  private View view2131231880;

  @UiThread
  public BuyEnergyDialog_ViewBinding(BuyEnergyDialog target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyEnergyDialog_ViewBinding(final BuyEnergyDialog target, View source) {
    this.target = target;

    View view;
    // ll_dialog is both a field and a click target, so it is looked up once, then cast, and the
    // same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_dialog, "field 'll_dialog' and method 'onClick'");
    target.ll_dialog = Utils.castView(view, R.id.ll_dialog, "field 'll_dialog'", LinearLayout.class);
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup fails if the id is missing or the view is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_energy_num = Utils.findRequiredViewAsType(source, R.id.tv_energy_num, "field 'tv_energy_num'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_rl_root, "method 'onClick'");
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_buy, "method 'onClick'");
    view2131231880 = view;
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
    BuyEnergyDialog target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_dialog = null;
    target.tv_name = null;
    target.tv_energy_num = null;
    target.tv_total_price = null;

    // Detaching the listeners releases their reference to the dialog.
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131231880.setOnClickListener(null);
    view2131231880 = null;
  }
}
