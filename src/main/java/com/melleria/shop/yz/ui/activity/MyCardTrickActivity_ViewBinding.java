/*
 * Connects MyCardTrickActivity to its layout. The constructor looks up each required view by id,
 * stores it in the matching field, and attaches debounced click listeners on rlRoot and rlItem7
 * that call the activity's onClick. unbind reverses this by clearing the fields and listeners, and
 * may run only once per binding.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCardTrickActivity_ViewBinding extends BaseHeadToolActivity_ViewBinding {
  private MyCardTrickActivity target;

  private View rlRootClickView;
  private View rlItem7ClickView;

  @UiThread
  public MyCardTrickActivity_ViewBinding(MyCardTrickActivity target) {
    // Uses the window's decor view as the root, so views are searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardTrickActivity_ViewBinding(final MyCardTrickActivity target, View source) {
    // The base binding fills the fields of BaseHeadToolActivity before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rlRoot, "field 'rlRoot' and method 'onClick'");
    target.rlRoot = Utils.castView(view, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    rlRootClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.ivMerchantAvatar, "field 'circleImageView'", CircleImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tvMerchantName, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.tvMerchantAddress, "field 'tvMerchantAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvBannel = Utils.findRequiredViewAsType(source, R.id.tvBannel, "field 'tvBannel'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tvOverTime, "field 'tvOverTime'", TextView.class);
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.ivQR, "field 'ivQR'", ImageView.class);
    target.ivHandle = Utils.findRequiredViewAsType(source, R.id.ivHandle, "field 'ivHandle'", ImageView.class);
    target.slidingDrawer = Utils.findRequiredViewAsType(source, R.id.sDrawer, "field 'slidingDrawer'", SlidingDrawer.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvItemOverTime = Utils.findRequiredViewAsType(source, R.id.tvItemOverTime, "field 'tvItemOverTime'", TextView.class);
    target.tvGetType = Utils.findRequiredViewAsType(source, R.id.tvGetType, "field 'tvGetType'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPrice, "field 'tvItemPrice'", TextView.class);
    target.llItem6 = Utils.findRequiredViewAsType(source, R.id.llItem6, "field 'llItem6'", LinearLayout.class);
    target.llItem4 = Utils.findRequiredViewAsType(source, R.id.llItem4, "field 'llItem4'", LinearLayout.class);
    // rlR is declared as a plain View, so it is bound without a cast.
    target.rlR = Utils.findRequiredView(source, R.id.rlR, "field 'rlR'");
    target.tvQRCode = Utils.findRequiredViewAsType(source, R.id.tvQRCode, "field 'tvQRCode'", TextView.class);
    // rlItem7 has no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rlItem7, "method 'onClick'");
    rlItem7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCardTrickActivity target = this.target;
    // A second unbind fails here with an exception, before touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.circleImageView = null;
    target.tvMerchantName = null;
    target.tvMerchantAddress = null;
    target.tvPrice = null;
    target.tvDesc = null;
    target.tvBannel = null;
    target.tvOverTime = null;
    target.ivQR = null;
    target.ivHandle = null;
    target.slidingDrawer = null;
    target.tvCardName = null;
    target.tvCardNo = null;
    target.tvCreateTime = null;
    target.tvItemOverTime = null;
    target.tvGetType = null;
    target.tvItemPrice = null;
    target.llItem6 = null;
    target.llItem4 = null;
    target.rlR = null;
    target.tvQRCode = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    rlRootClickView.setOnClickListener(null);
    rlRootClickView = null;
    rlItem7ClickView.setOnClickListener(null);
    rlItem7ClickView = null;

    // The base class unbinds its own fields last, after this class's fields are cleared.
    super.unbind();
  }
}
