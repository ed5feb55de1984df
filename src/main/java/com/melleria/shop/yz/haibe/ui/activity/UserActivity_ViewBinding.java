/*
 * Binds a UserActivity's views to its fields. The constructor looks up the avatar image and five
 * text views under a root view and assigns them to the activity. It also attaches a debounced
 * click listener to the avatar row that forwards to the activity's onClick. unbind reverses all of
 * this and can run only once per binding.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private UserActivity target;

  /**
   * Kept so unbind can detach the listener it installed.
   */
  private View rlAvatarView;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent from the layout or has
    // the wrong type.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'circleImageView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    rlAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // List order fixes the indexes: 0 is tv_name, 1 tv_no, 2 tv_sex, 3 tv_birthday, 4 tv_aret.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_aret, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    // The first call nulled target, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.textViews = null;

    // Detaching drops the anonymous listener's reference to the activity.
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
  }
}
