/*
 * Connects ReleaseActivity to its layout. The constructor looks up ten views by ID into the
 * activity's fields. It attaches click listeners to the Alipay row, WeChat row and release button,
 * and all three forward to onClick. unbind reverses this by clearing the fields and listeners, and
 * it may run only once per binding.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private ReleaseActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View view2131231442;
    private View view2131231497;
    private View view2131231947;

    @UiThread
    public ReleaseActivity_ViewBinding(ReleaseActivity target) {
        // Uses the window's decor view as the root for every ID lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the ID is missing or the view has
        // another type, so the layout must contain all ten views.
        target.etStarUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_star_unit_price, "field 'etStarUnitPrice'", EditText.class);
        target.etStarNum = Utils.findRequiredViewAsType(source, R.id.et_starNum, "field 'etStarNum'", EditText.class);
        target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvCNY = Utils.findRequiredViewAsType(source, R.id.tv_CNY, "field 'tvCNY'", TextView.class);
        target.tvHandling = Utils.findRequiredViewAsType(source, R.id.tv_handling, "field 'tvHandling'", TextView.class);
        target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvMinBalance = Utils.findRequiredViewAsType(source, R.id.tvMinBalance, "field 'tvMinBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_ali, "method 'onClick'");
        view2131231442 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
        view2131231497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
        view2131231947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etStarUnitPrice = null;
        target.etStarNum = null;
        target.ivAli = null;
        target.ivWechat = null;
        target.tvBalance = null;
        target.tvCNY = null;
        target.tvHandling = null;
        target.tvSuggest = null;
        target.tvTip = null;
        target.tvMinBalance = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        view2131231442.setOnClickListener(null);
        view2131231442 = null;
        view2131231497.setOnClickListener(null);
        view2131231497 = null;
        view2131231947.setOnClickListener(null);
        view2131231947 = null;
    }
}
