/*
 * Connects CardDetailsActivity's view fields and its buy-now click to the views of an inflated
 * layout, then releases them again. The constructor looks up each view by id in a source view and
 * assigns it to the activity's fields. The buy-now view is also kept in this object so that unbind
 * can detach its click listener. unbind clears every field it set and may run only once per
 * instance.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.ui.widget.HeadTool;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, which nulls it and relies on that null to detect a second call.
   */
  private CardDetailsActivity target;

  /**
   * Same view as target.tvBuyNow, kept here because unbind nulls the activity field before it
   * removes the click listener.
   */
  private View tvBuyNowView;

  @UiThread
  public CardDetailsActivity_ViewBinding(CardDetailsActivity target) {
    // Uses the window's decor view as the source, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailsActivity_ViewBinding(final CardDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type; the
    // quoted string names the field in that error.
    target.headTool = Utils.findRequiredViewAsType(source, R.id.htTitle, "field 'headTool'", HeadTool.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rlCard, "field 'rlCard'", RelativeLayout.class);
    target.rlMerchantCard = Utils.findRequiredViewAsType(source, R.id.rlMerchantCard, "field 'rlMerchantCard'", RelativeLayout.class);
    target.rlMerchant = Utils.findRequiredViewAsType(source, R.id.rlMerchant, "field 'rlMerchant'", RelativeLayout.class);
    target.llMerchantCard = Utils.findRequiredViewAsType(source, R.id.llMerchantCard, "field 'llMerchantCard'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvdefalutFace = Utils.findRequiredViewAsType(source, R.id.tvdefalutFace, "field 'tvdefalutFace'", TextView.class);
    target.tvMerchantDefalutFace = Utils.findRequiredViewAsType(source, R.id.tvMerchantDefalutFace, "field 'tvMerchantDefalutFace'", TextView.class);
    target.tvMerchantDesc = Utils.findRequiredViewAsType(source, R.id.tvMerchantDesc, "field 'tvMerchantDesc'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tvMerchantName, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.tvMerchantAddress, "field 'tvMerchantAddress'", TextView.class);
    target.ivMerchantAvatar = Utils.findRequiredViewAsType(source, R.id.ivMerchantAvatar, "field 'ivMerchantAvatar'", CircleImageView.class);
    target.tvOverTimeDays = Utils.findRequiredViewAsType(source, R.id.tvOverTimeDays, "field 'tvOverTimeDays'", TextView.class);
    // Fetched untyped first because this one view serves both as a field and as the onClick
    // trigger, so the cast is done separately.
    view = Utils.findRequiredView(source, R.id.tvBuyNow, "field 'tvBuyNow' and method 'onClick'");
    target.tvBuyNow = Utils.castView(view, R.id.tvBuyNow, "field 'tvBuyNow'", TextView.class);
    tvBuyNowView = view;
    // The debouncing listener ignores clicks that come in quick succession and passes the others
    // to the activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rlPrice, "field 'rlPrice'", RelativeLayout.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tvSalePrice, "field 'tvSalePrice'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", TextView.class);
    target.rcvTT = Utils.findRequiredViewAsType(source, R.id.rcvTT, "field 'rcvTT'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailsActivity target = this.target;
    // A second unbind lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTool = null;
    target.rlCard = null;
    target.rlMerchantCard = null;
    target.rlMerchant = null;
    target.llMerchantCard = null;
    target.llPrice = null;
    target.tvDesc = null;
    target.tvdefalutFace = null;
    target.tvMerchantDefalutFace = null;
    target.tvMerchantDesc = null;
    target.tvMerchantName = null;
    target.tvMerchantAddress = null;
    target.ivMerchantAvatar = null;
    target.tvOverTimeDays = null;
    target.tvBuyNow = null;
    target.rlPrice = null;
    target.tvSalePrice = null;
    target.tvCardName = null;
    target.rcvTT = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // itself is forgotten.
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
  }
}
