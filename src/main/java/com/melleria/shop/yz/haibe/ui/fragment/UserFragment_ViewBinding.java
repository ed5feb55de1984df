/*
 * Connects UserFragment to its layout. The constructor looks up each required view in source by
 * id, assigns the six view fields the fragment reads, and gives thirteen views a click listener
 * that forwards every tap to UserFragment.onClick. It keeps its own references to those thirteen
 * views so that unbind can detach their listeners and then drop every reference. The constructor
 * needs a source view that already contains all these ids, and unbind can be called only once.
 */
package com.melleria.shop.yz.haibe.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target marks the bindings as cleared.
   */
  private UserFragment target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners; views that
   * are only fields, such as ivStatus, need none.
   */
  private View civHeadView;
  private View tvUserNameView;
  private View rlStatusView;
  private View rlUserView;
  private View rlTradeView;
  private View rlOrderView;
  private View rlSafetyView;
  private View rlInviteView;
  private View rlHelpView;
  private View ivCard1View;
  private View ivCard2View;
  private View tvGetView;
  private View rlBalanceRootView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is missing
    // from source, and castView checks the view's type; civ_head is both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'circleImageView' and method 'onClick'");
    target.circleImageView = Utils.castView(view, R.id.civ_head, "field 'circleImageView'", CircleImageView.class);
    civHeadView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main looper has run
    // again after one is handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_user_name, "field 'tvName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlStatus, "field 'rlStatus' and method 'onClick'");
    target.rlStatus = Utils.castView(view, R.id.rlStatus, "field 'rlStatus'", RelativeLayout.class);
    rlStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are display-only, so they are cast at lookup and no listener or extra reference
    // is kept.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvTNum = Utils.findRequiredViewAsType(source, R.id.tvTNum, "field 'tvTNum'", TextView.class);
    // From here on the views are click targets only; the fragment has no field for them, so only
    // this binding holds them.
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'onClick'");
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trade, "method 'onClick'");
    rlTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Order, "method 'onClick'");
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Safety, "method 'onClick'");
    rlSafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onClick'");
    rlInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onClick'");
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_1, "method 'onClick'");
    ivCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_2, "method 'onClick'");
    ivCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGet, "method 'onClick'");
    tvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last click target; its taps reach the rlBalanceRoot branch of onClick, which opens the
    // balance wallet screen.
    view = Utils.findRequiredView(source, R.id.rlBalanceRoot, "method 'onClick'");
    rlBalanceRootView = view;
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
    UserFragment target = this.target;
    // A second unbind throws here instead of failing on the already-null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the check above catches any later call even if
    // the rest throws.
    this.target = null;

    // After unbind, the fragment's view fields read as null rather than pointing at views that are
    // no longer in use.
    target.circleImageView = null;
    target.tvName = null;
    target.rlStatus = null;
    target.ivStatus = null;
    target.tvBalance = null;
    target.tvTNum = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous listeners that capture the fragment.
    civHeadView.setOnClickListener(null);
    civHeadView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    rlStatusView.setOnClickListener(null);
    rlStatusView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    rlTradeView.setOnClickListener(null);
    rlTradeView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlSafetyView.setOnClickListener(null);
    rlSafetyView = null;
    rlInviteView.setOnClickListener(null);
    rlInviteView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    ivCard1View.setOnClickListener(null);
    ivCard1View = null;
    ivCard2View.setOnClickListener(null);
    ivCard2View = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    rlBalanceRootView.setOnClickListener(null);
    rlBalanceRootView = null;
  }
}
