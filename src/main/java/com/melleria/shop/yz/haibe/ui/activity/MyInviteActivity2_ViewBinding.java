/*
 * Binds MyInviteActivity2's views for ButterKnife: the constructor looks up rcvInvites and puts a
 * debounced listener on tvMyInvite that forwards taps to the activity's onClick. unbind clears
 * both references so the views can be released. A missing view makes the lookup fail at bind time,
 * and unbind may run only once.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class MyInviteActivity2_ViewBinding implements Unbinder {
  private MyInviteActivity2 target;

  private View tvMyInvite;

  @UiThread
  public MyInviteActivity2_ViewBinding(MyInviteActivity2 target) {
    // Uses the decor view as root, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteActivity2_ViewBinding(final MyInviteActivity2 target, View source) {
    this.target = target;

    target.rcvInvites = Utils.findRequiredViewAsType(source, R.id.rcvInvites, "field 'rcvInvites'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvMyInvite, "method 'onClick'");
    tvMyInvite = view;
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
    MyInviteActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvInvites = null;

    tvMyInvite.setOnClickListener(null);
    tvMyInvite = null;
  }
}
