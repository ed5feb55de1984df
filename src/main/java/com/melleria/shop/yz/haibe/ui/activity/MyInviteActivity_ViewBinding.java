/*
 * Binds MyInviteActivity's five views and the tv_copy click for ButterKnife.
 * findRequiredViewAsType looks up each id under the source view and casts it, failing at bind time
 * if one is missing or of another type. The copy view gets a debounced listener that calls the
 * activity's onClick, so that method's name and parameter must stay in step with this call. unbind
 * nulls the fields and detaches the listener, and a second call throws because target is already
 * cleared.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class MyInviteActivity_ViewBinding implements Unbinder {
  private MyInviteActivity target;

  private View tvCopy;

  @UiThread
  public MyInviteActivity_ViewBinding(MyInviteActivity target) {
    // Uses the decor view as root, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteActivity_ViewBinding(final MyInviteActivity target, View source) {
    this.target = target;

    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvHel = Utils.findRequiredViewAsType(source, R.id.tv_hel, "field 'tvHel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopy = view;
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
    MyInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToobar = null;
    target.llTop = null;
    target.tvInviteCode = null;
    target.ivCode = null;
    target.tvHel = null;

    // Detaching the listener drops its reference to the activity, held through the final target
    // parameter.
    tvCopy.setOnClickListener(null);
    tvCopy = null;
  }
}
