/*
 * Binds TransactionDetailActivity's direction label and its five detail views by id, and clears
 * them on unbind; no click listeners are set.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class TransactionDetailActivity_ViewBinding implements Unbinder {
  private TransactionDetailActivity target;

  @UiThread
  public TransactionDetailActivity_ViewBinding(TransactionDetailActivity activity) {
    // Searches the whole window through its decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailActivity_ViewBinding(TransactionDetailActivity target, View source) {
    this.target = target;

    target.tvTypeBb = Utils.findRequiredViewAsType(source, R.id.tv_type_bb, "field 'tvTypeBb'", TextView.class);
    // Element order must stay serial number, title, amount, date and order line, because the
    // activity writes to the list by index.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_sno, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_getnum, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_dese, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeBb = null;
    target.textViews = null;
  }
}
