/*
 * Binds MyFragment's annotated fields to views in its inflated layout and wires its click handler,
 * in the Butter Knife pattern. The constructor looks up each id in the source view, casts it to
 * the field's type and assigns it on the target, and gives the four clickable ids debouncing
 * listeners that all call MyFragment.onClick. It keeps those four views in its own fields so
 * unbind can detach their listeners after clearing the fragment's view fields. unbind may run
 * once; a second call throws because target has already been cleared.
 */
package com.melleria.shop.yz.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to tell whether bindings were already
   * cleared.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View rlUserHeadView;

  private View rlUser2View;

  private View rlSettingView;

  private View rlNoticesView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout, and its message names the
    // quoted field.
    target.rcvMy = Utils.findRequiredViewAsType(source, R.id.rcvMy, "field 'rcvMy'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'circleImageView'", CircleImageView.class);
    target.circleImageView2 = Utils.findRequiredViewAsType(source, R.id.ivAvatar2, "field 'circleImageView2'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvNickName2 = Utils.findRequiredViewAsType(source, R.id.tvNickName2, "field 'tvNickName2'", TextView.class);
    // This view is both a field and a click target, so it is found once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.rlUserHead, "field 'rlUserHead' and method 'onClick'");
    target.rlUserHead = Utils.castView(view, R.id.rlUserHead, "field 'rlUserHead'", RelativeLayout.class);
    rlUserHeadView = view;
    // A debouncing listener drops rapid repeat clicks, so one tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUser2, "field 'rlUser2' and method 'onClick'");
    target.rlUser2 = Utils.castView(view, R.id.rlUser2, "field 'rlUser2'", RelativeLayout.class);
    rlUser2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChangUser = Utils.findRequiredViewAsType(source, R.id.tvChangUser, "field 'tvChangUser'", TextView.class);
    target.tvNoticDotfr3 = Utils.findRequiredViewAsType(source, R.id.tvNoticDotfr3, "field 'tvNoticDotfr3'", TextView.class);
    // Only the click handler is bound here; the fragment holds no field for this view.
    view = Utils.findRequiredView(source, R.id.rlSetting, "method 'onClick'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNotices, "method 'onClick'");
    rlNoticesView = view;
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
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call reaches the exception above.
    this.target = null;

    target.rcvMy = null;
    target.appBarLayout = null;
    target.circleImageView = null;
    target.circleImageView2 = null;
    target.tvNickName = null;
    target.tvNickName2 = null;
    target.rlUserHead = null;
    target.rlUser2 = null;
    target.tvChangUser = null;
    target.tvNoticDotfr3 = null;

    // Listeners are removed so these views no longer call back into the fragment after unbinding.
    rlUserHeadView.setOnClickListener(null);
    rlUserHeadView = null;
    rlUser2View.setOnClickListener(null);
    rlUser2View = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlNoticesView.setOnClickListener(null);
    rlNoticesView = null;
  }
}
