/*
 * Butter Knife view binding for RechargeCentreActivity. The constructor looks up each required
 * view by id under the source view, casts it into the activity's package-private fields, and
 * attaches debounced click listeners that forward to onClick for the four clickable ids. unbind
 * reverses this by clearing the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class RechargeCentreActivity_ViewBinding implements Unbinder {
  private RechargeCentreActivity target;

  private View tvPhoneView;
  private View tvPhone2View;
  private View ivContentView;
  private View rlBackView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public RechargeCentreActivity_ViewBinding(RechargeCentreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCentreActivity_ViewBinding(final RechargeCentreActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws when a required id is missing, naming the field in its message, so every
    // id here must exist in the layout.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // The raw view is kept so that unbind can remove its listener.
    tvPhoneView = view;
    // Butter Knife's debouncing listener ignores a repeat click in the same frame, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvPhonePrice = Utils.findRequiredViewAsType(source, R.id.rcvPhonePrice, "field 'rcvPhonePrice'", RecyclerView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.etPhone2, "field 'etPhone2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPhone2, "field 'tvPhone2' and method 'onClick'");
    target.tvPhone2 = Utils.castView(view, R.id.tvPhone2, "field 'tvPhone2'", TextView.class);
    tvPhone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvPhonePrice2 = Utils.findRequiredViewAsType(source, R.id.rcvPhonePrice2, "field 'rcvPhonePrice2'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // ivContent and rlBack have a click handler but no field, so only their views are held here.
    view = Utils.findRequiredView(source, R.id.ivContent, "method 'onClick'");
    ivContentView = view;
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
  @CallSuper
  public void unbind() {
    RechargeCentreActivity target = this.target;
    // target also serves as the bound flag; it is nulled before the cleanup, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvPhone = null;
    target.rcvPhonePrice = null;
    target.tvArea = null;
    target.etPhone2 = null;
    target.tvPhone2 = null;
    target.rcvPhonePrice2 = null;
    target.scrollView = null;

    // Listeners are detached so the views no longer reference the activity through these anonymous
    // classes.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvPhone2View.setOnClickListener(null);
    tvPhone2View = null;
    ivContentView.setOnClickListener(null);
    ivContentView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
