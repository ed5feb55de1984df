/*
 * Attaches UserCardActivity's card views and its use-history click handler, then detaches them in
 * unbind. The constructor runs the base binding first and looks up each required view by id in the
 * source tree. It stores each view into the activity's field and routes rlUseHistorty clicks to
 * the activity's onClick through a debouncing listener. unbind may run once only: it nulls the
 * activity fields, removes the listener and then lets the base class clear its own bindings.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity_ViewBinding;

public class UserCardActivity_ViewBinding extends BaseHeadToolActivity_ViewBinding {
  private UserCardActivity target;

  /**
   * Held so unbind can clear the listener on the same view it was set on.
   */
  private View rlUseHistortyView;

  /**
   * When only the activity is given, its window's decor view is the tree searched for the ids.
   */
  @UiThread
  public UserCardActivity_ViewBinding(UserCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCardActivity_ViewBinding(final UserCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rlCard, "field 'rlCard'", RelativeLayout.class);
    target.tvdefalutFace = Utils.findRequiredViewAsType(source, R.id.tvdefalutFace, "field 'tvdefalutFace'", TextView.class);
    target.tvCardNo2 = Utils.findRequiredViewAsType(source, R.id.tvCardNo2, "field 'tvCardNo2'", TextView.class);
    target.tvLastDate = Utils.findRequiredViewAsType(source, R.id.tvLastDate, "field 'tvLastDate'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
    target.tvCardFace = Utils.findRequiredViewAsType(source, R.id.tvCardFace, "field 'tvCardFace'", TextView.class);
    target.tvGetDate = Utils.findRequiredViewAsType(source, R.id.tvGetDate, "field 'tvGetDate'", TextView.class);
    target.tvOverDate = Utils.findRequiredViewAsType(source, R.id.tvOverDate, "field 'tvOverDate'", TextView.class);
    target.tvGetType = Utils.findRequiredViewAsType(source, R.id.tvGetType, "field 'tvGetType'", TextView.class);
    target.tvBuyCost = Utils.findRequiredViewAsType(source, R.id.tvBuyCost, "field 'tvBuyCost'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlUseHistorty, "method 'onClick'");
    rlUseHistortyView = view;
    // The debouncing wrapper ignores clicks that arrive before the previous one has finished being
    // handled, so a quick double tap opens the history screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCardActivity target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCard = null;
    target.tvdefalutFace = null;
    target.tvCardNo2 = null;
    target.tvLastDate = null;
    target.tvCardNo = null;
    target.tvCardFace = null;
    target.tvGetDate = null;
    target.tvOverDate = null;
    target.tvGetType = null;
    target.tvBuyCost = null;
    target.tvCardName = null;

    rlUseHistortyView.setOnClickListener(null);
    rlUseHistortyView = null;

    super.unbind();
  }
}
