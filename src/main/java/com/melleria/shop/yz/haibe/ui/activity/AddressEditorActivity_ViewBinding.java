/*
 * Connects AddressEditorActivity's annotated fields and its onClick handler to views under a root
 * view, which defaults to the window's decor view. Each required lookup fails with an error naming
 * the field or method when its id is missing. The three clickable views are kept so unbind can
 * detach their listeners; unbind clears the target's fields and may run only once.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class AddressEditorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call is detected.
   */
  private AddressEditorActivity target;

  /**
   * The rl_province view, kept so unbind can remove its listener.
   */
  private View view2131231477;

  /**
   * The tv_detail_address view, kept for unbind.
   */
  private View view2131231879;

  /**
   * The tv_send view, kept for unbind.
   */
  private View view2131231955;

  @UiThread
  public AddressEditorActivity_ViewBinding(AddressEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditorActivity_ViewBinding(final AddressEditorActivity target, View source) {
    this.target = target;

    View view;
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.swDefalut = Utils.findRequiredViewAsType(source, R.id.sw_defalut, "field 'swDefalut'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rl_province, "method 'onClick'");
    view2131231477 = view;
    // ButterKnife's debouncing listener drops clicks that arrive too close together before
    // forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view2131231955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_address, "method 'onClick'");
    view2131231879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of these lookups fixes the editTextList indexes the activity reads.
    target.editTextList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.et_name, "field 'editTextList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'editTextList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_code, "field 'editTextList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'editTextList'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditorActivity target = this.target;
    // Throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvince = null;
    target.swDefalut = null;
    target.editTextList = null;

    view2131231477.setOnClickListener(null);
    view2131231477 = null;
    view2131231955.setOnClickListener(null);
    view2131231955 = null;
    view2131231879.setOnClickListener(null);
    view2131231879 = null;
  }
}
