/*
 * Butter Knife binding for the transaction screen. It assigns the single views the activity uses
 * into its fields, and three lists of related text views: order details, payment details and
 * seller details. It also wires ten click sources to the activity's one onClick(View) through
 * debouncing listeners, so the activity tells them apart by the clicked view's id. Every click
 * source is also held here so unbind can detach its listener. unbind nulls the activity's fields
 * and these holders and may run only once.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melleria.shop.yz.R;

public class MyTransactionActivity_ViewBinding implements Unbinder {
  private MyTransactionActivity target;

  /**
   * These ten views exist so unbind can remove their listeners; several of them, such as
   * rl_call_phone and tv_buy, have no field on the activity.
   */
  private View viewBgView;
  private View tvCallKefuView;
  private View rlCallPhoneView;
  private View tvBuyView;
  private View tvSaveQrView;
  private View tvCloseOrderView;
  private View tvPayCheckView;
  private View tvCheckPayView;
  private View tvCallKefu2View;
  private View rlPayQrCodeView;

  @UiThread
  public MyTransactionActivity_ViewBinding(MyTransactionActivity target) {
    // Lookups start from the window's decor view, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTransactionActivity_ViewBinding(final MyTransactionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain every id used here.
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    // view_bg is kept as a plain View because it is used only as a field and a click source, with
    // no cast.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg' and method 'onClick'");
    target.view_bg = view;
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seller_message = Utils.findRequiredViewAsType(source, R.id.seller_message, "field 'seller_message'", TextView.class);
    target.tv_in_name = Utils.findRequiredViewAsType(source, R.id.tv_in_name, "field 'tv_in_name'", TextView.class);
    target.ll_qr_code = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'll_qr_code'", LinearLayout.class);
    target.rl_btn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rl_btn'", RelativeLayout.class);
    target.rl_pay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
    target.ll_tip_title = Utils.findRequiredViewAsType(source, R.id.ll_tip_title, "field 'll_tip_title'", LinearLayout.class);
    // The field name does not follow the id: tv_tip is bound to tv_tip_title_context.
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip_title_context, "field 'tv_tip'", TextView.class);
    // tv_call_kefu is both a field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_call_kefu, "field 'tv_callKefu' and method 'onClick'");
    target.tv_callKefu = Utils.castView(view, R.id.tv_call_kefu, "field 'tv_callKefu'", TextView.class);
    tvCallKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_buy_paid = Utils.findRequiredViewAsType(source, R.id.rl_buy_paid, "field 'rl_buy_paid'", RelativeLayout.class);
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    target.tv_overTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tv_overTime'", TextView.class);
    target.tv_overTime2 = Utils.findRequiredViewAsType(source, R.id.tv_over_time2, "field 'tv_overTime2'", TextView.class);
    target.ll_shell_time = Utils.findRequiredViewAsType(source, R.id.ll_shell_time, "field 'll_shell_time'", LinearLayout.class);
    // The refresh container comes from the SmartRefreshLayout library and must be that type in the
    // layout.
    target.smLayout = Utils.findRequiredViewAsType(source, R.id.smLayout, "field 'smLayout'", SmartRefreshLayout.class);
    target.tv_qrtip = Utils.findRequiredViewAsType(source, R.id.tv_qrtip, "field 'tv_qrtip'", TextView.class);
    // The views from here to rl_pay_QRCode exist only as click sources; the activity receives them
    // only through onClick.
    view = Utils.findRequiredView(source, R.id.rl_call_phone, "method 'onClick'");
    rlCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_qr, "method 'onClick'");
    tvSaveQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_order, "method 'onClick'");
    tvCloseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payCheck, "method 'onClick'");
    tvPayCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkPay, "method 'onClick'");
    tvCheckPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A second customer-contact view with the same handler as tv_call_kefu; onClick must check the
    // id to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_call_kefu2, "method 'onClick'");
    tvCallKefu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_QRCode, "method 'onClick'");
    rlPayQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Utils.listOf keeps argument order, so orders.get(0) is tv_order_no and orders.get(6) is
    // tv_order_num; any code indexing this list depends on that order.
    target.orders = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'orders'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'orders'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_order_unit_price, "field 'orders'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'orders'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'orders'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'orders'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'orders'", TextView.class));
    // pays index 0 is the pay time view and index 1 the pay description view.
    target.pays = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'pays'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_pay_desc, "field 'pays'", TextView.class));
    // seller index 0 is the seller name view and index 1 the seller phone view.
    target.seller = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'seller'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_seller_phone, "field 'seller'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTransactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the exception above.
    this.target = null;

    target.iv_qr = null;
    target.ll_buy = null;
    target.view_bg = null;
    target.seller_message = null;
    target.tv_in_name = null;
    target.ll_qr_code = null;
    target.rl_btn = null;
    target.rl_pay = null;
    target.ll_tip_title = null;
    target.tv_tip = null;
    target.tv_callKefu = null;
    target.rl_buy_paid = null;
    target.et_msg = null;
    target.tv_overTime = null;
    target.tv_overTime2 = null;
    target.ll_shell_time = null;
    target.smLayout = null;
    target.tv_qrtip = null;
    // The three view lists are dropped whole; the views inside are released with them.
    target.orders = null;
    target.pays = null;
    target.seller = null;

    // Each listener closes over the final target, so the listeners are removed before the holders
    // are nulled, which leaves no view pointing at the activity after unbind.
    viewBgView.setOnClickListener(null);
    viewBgView = null;
    tvCallKefuView.setOnClickListener(null);
    tvCallKefuView = null;
    rlCallPhoneView.setOnClickListener(null);
    rlCallPhoneView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvSaveQrView.setOnClickListener(null);
    tvSaveQrView = null;
    tvCloseOrderView.setOnClickListener(null);
    tvCloseOrderView = null;
    tvPayCheckView.setOnClickListener(null);
    tvPayCheckView = null;
    tvCheckPayView.setOnClickListener(null);
    tvCheckPayView = null;
    tvCallKefu2View.setOnClickListener(null);
    tvCallKefu2View = null;
    rlPayQrCodeView.setOnClickListener(null);
    rlPayQrCodeView = null;
  }
}
