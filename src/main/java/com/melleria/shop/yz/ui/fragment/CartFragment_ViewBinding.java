/*
 * Looks up a CartFragment's views under a root view and stores fourteen of them in the fragment's
 * fields. It also gives seven clickable views listeners that all forward to the fragment's single
 * onClick(View). The constructor does all the binding at once on the UI thread, and unbind
 * reverses it. The seven View fields below are the only way unbind can reach the click views
 * again. After unbind the fragment's view fields are null, so fragment code that runs later must
 * not assume they are set.
 */
package com.melleria.shop.yz.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melleria.shop.yz.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CartFragment target;

  /**
   * Each of these View fields holds a view that was given a click listener, so that unbind can
   * detach it; four of them (tvToPay, llCheck, tvAddCon, tvTo) have no matching field on the
   * fragment.
   */
  private View tvToDelView;

  private View tvEditView;

  private View ivShopCardView;

  private View tvToPayView;

  private View llCheckView;

  private View tvAddConView;

  private View tvToView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description when the id is absent from source
    // or the view is not of the given class, so a layout change shows up here at bind time rather
    // than as a null later on.
    target.rcvCart = Utils.findRequiredViewAsType(source, R.id.rcvCart, "field 'rcvCart'", RecyclerView.class);
    target.rlCartStatus = Utils.findRequiredViewAsType(source, R.id.rlCartStatus, "field 'rlCartStatus'", RelativeLayout.class);
    target.rlEditStatus = Utils.findRequiredViewAsType(source, R.id.rlEditStatus, "field 'rlEditStatus'", RelativeLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.rlFreePostage = Utils.findRequiredViewAsType(source, R.id.rlFreePostage, "field 'rlFreePostage'", RelativeLayout.class);
    target.tvFreePostage = Utils.findRequiredViewAsType(source, R.id.tvFreePostage, "field 'tvFreePostage'", TextView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tvCheckNum, "field 'tvCheckNum'", TextView.class);
    // Reused for each clickable view: it is first found as a plain View, then cast for the
    // fragment field where one exists, then kept and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvToDel, "field 'tvToDel' and method 'onClick'");
    target.tvToDel = Utils.castView(view, R.id.tvToDel, "field 'tvToDel'", TextView.class);
    tvToDelView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled and re-enabled, and routes the rest to onClick, which must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.tvOfferTotal = Utils.findRequiredViewAsType(source, R.id.tvOfferTotal, "field 'tvOfferTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShopCard, "field 'ivShopCard' and method 'onClick'");
    target.ivShopCard = Utils.castView(view, R.id.ivShopCard, "field 'ivShopCard'", ImageView.class);
    ivShopCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is wanted here, so the view is never cast or stored on the fragment; the
    // local field is its only reference.
    view = Utils.findRequiredView(source, R.id.tvToPay, "method 'onClick'");
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheck, "method 'onClick'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddCon, "method 'onClick'");
    tvAddConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTo, "method 'onClick'");
    tvToView = view;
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
    CartFragment target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be released even if the fragment outlives them.
    target.rcvCart = null;
    target.rlCartStatus = null;
    target.rlEditStatus = null;
    target.ivCheck = null;
    target.tvTotal = null;
    target.rlFreePostage = null;
    target.tvFreePostage = null;
    target.tvCheckNum = null;
    target.tvToDel = null;
    target.rlBottom = null;
    target.srLayout = null;
    target.tvOfferTotal = null;
    target.tvEdit = null;
    target.ivShopCard = null;

    // Each listener captured target, so detaching it stops the views from keeping the fragment
    // reachable. These fields are still non-null here because the constructor set all seven.
    tvToDelView.setOnClickListener(null);
    tvToDelView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivShopCardView.setOnClickListener(null);
    ivShopCardView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    tvAddConView.setOnClickListener(null);
    tvAddConView = null;
    tvToView.setOnClickListener(null);
    tvToView = null;
  }
}
