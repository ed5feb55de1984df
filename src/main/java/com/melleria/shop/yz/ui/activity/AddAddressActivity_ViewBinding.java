/*
 * Binds AddAddressActivity's views. The constructor finds each required view by id under the
 * source view and assigns it to the activity's fields. It attaches debounced click listeners to
 * the default-flag image, the add button and the region row, and all three call the activity's
 * onClick. unbind clears the fields and listeners, and it can run only once.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.ui.widget.HeadTool;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View view2131231066;

  private View view2131231631;

  private View view2131231402;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.headTool = Utils.findRequiredViewAsType(source, R.id.htTitle, "field 'headTool'", HeadTool.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.etDetailAddress, "field 'etDetailAddress'", EditText.class);
    // This view is both a bound field and a click source, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.ivWantGet, "field 'ivWantGet' and method 'onClick'");
    target.ivWantGet = Utils.castView(view, R.id.ivWantGet, "field 'ivWantGet'", ImageView.class);
    // Kept so unbind can detach the listener; the view is also stored for the button and row
    // below, which have no field.
    view2131231066 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tvProvince, "field 'tvProvince'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onClick'");
    view2131231631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlProvince, "method 'onClick'");
    view2131231402 = view;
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
    AddAddressActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTool = null;
    target.etPhone = null;
    target.etName = null;
    target.etDetailAddress = null;
    target.ivWantGet = null;
    target.tvProvince = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231631.setOnClickListener(null);
    view2131231631 = null;
    view2131231402.setOnClickListener(null);
    view2131231402 = null;
  }
}
