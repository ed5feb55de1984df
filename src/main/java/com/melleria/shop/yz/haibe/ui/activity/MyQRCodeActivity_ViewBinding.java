/*
 * Butter Knife binding for the QR code screen: it assigns the pager, the upload text and two tab
 * containers into the activity's fields. It also attaches click listeners to five views, and all
 * of them forward to the activity's single onClick(View). The activity therefore has to tell the
 * sources apart by the clicked view. Each clickable view is also kept in this object, so unbind
 * can detach its listener even when the activity has no field for it.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class MyQRCodeActivity_ViewBinding implements Unbinder {
  private MyQRCodeActivity target;

  /**
   * Kept only for unbind; three of these views (ali, wechat and their second copies) are never
   * stored on the activity.
   */
  private View tvUploadView;
  private View tvAliView;
  private View tvWechatView;
  private View tvAli2View;
  private View tvWechat2View;

  @UiThread
  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQRCodeActivity_ViewBinding(final MyQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // tv_upload is both a field and a click source, so it is looked up once as a plain View and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, which guards onClick against rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
    target.rlTab2 = Utils.findRequiredViewAsType(source, R.id.rlTab2, "field 'rlTab2'", RelativeLayout.class);
    // This view has no field on the activity; only its click is bound, and onClick receives it as
    // the argument.
    view = Utils.findRequiredView(source, R.id.tv_ali, "method 'onClick'");
    tvAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second Alipay and WeChat views also route to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_ali2, "method 'onClick'");
    tvAli2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat2, "method 'onClick'");
    tvWechat2View = view;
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
    MyQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.viewPager = null;
    target.tvUpload = null;
    target.rlTab = null;
    target.rlTab2 = null;

    // The anonymous listeners capture the final target, so detaching them here drops the views'
    // references to the activity along with the fields below.
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    tvAliView.setOnClickListener(null);
    tvAliView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvAli2View.setOnClickListener(null);
    tvAli2View = null;
    tvWechat2View.setOnClickListener(null);
    tvWechat2View = null;
  }
}
