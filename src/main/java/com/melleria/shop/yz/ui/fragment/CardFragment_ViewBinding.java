/*
 * Links a CardFragment to its layout. It finds the card list, the refresh layout and the notice
 * dot in the given root view and stores them in the fragment's fields. It also sends clicks on
 * three row views to the fragment's onClick. Those three views are kept so unbind can remove their
 * listeners and clear the fragment's fields. unbind works once, and a second call throws.
 */
package com.melleria.shop.yz.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melleria.shop.yz.R;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  private View rlQRView;
  private View rlNotice2View;
  private View rlCardSearchView;

  @UiThread
  public CardFragment_ViewBinding(final CardFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.rcvCard = Utils.findRequiredViewAsType(source, R.id.rcvCardHome, "field 'rcvCard'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srCardLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.tvNoticDot1 = Utils.findRequiredViewAsType(source, R.id.tvNoticDotfr1, "field 'tvNoticDot1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlQR, "method 'onClick'");
    rlQRView = view;
    // The debouncing listener ignores a click that comes right after another, which stops double
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNotice2, "method 'onClick'");
    rlNotice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCardSearch, "method 'onClick'");
    rlCardSearchView = view;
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
    CardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.rcvCard = null;
    target.srLayout = null;
    target.tvNoticDot1 = null;

    // Removing the listener drops its reference to the fragment.
    rlQRView.setOnClickListener(null);
    rlQRView = null;
    rlNotice2View.setOnClickListener(null);
    rlNotice2View = null;
    rlCardSearchView.setOnClickListener(null);
    rlCardSearchView = null;
  }
}
