/*
 * Binds the merchant pay screen's views into MerchantPayActivity fields and sends clicks on three
 * views to its single onClick, then undoes both in unbind. The constructor first lets the base
 * binding bind its own views through super, then fills eight typed fields and puts debouncing
 * listeners on llCheck, tvToPay and rlMerchant. Each clicked view is kept in its own field so
 * unbind can detach its listener later. unbind may run only once, because a second call finds
 * target already null and throws.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MerchantPayActivity_ViewBinding extends BaseHeadToolActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which uses null here as its "already cleared"
     * marker.
     */
    private MerchantPayActivity target;

    private View view2131231133;
    private View view2131231819;
    private View view2131231384;

    @UiThread
    public MerchantPayActivity_ViewBinding(MerchantPayActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout; the layout must already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantPayActivity_ViewBinding(final MerchantPayActivity target, View source) {
        // The base binding binds its own fields from the same root before this class adds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class; the quoted text names the member in that error.
        target.ivMerchantAvatar = Utils.findRequiredViewAsType(source, R.id.ivMerchantAvatar, "field 'ivMerchantAvatar'", CircleImageView.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tvMerchantName, "field 'tvMerchantName'", TextView.class);
        target.tvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.tvMerchantAddress, "field 'tvMerchantAddress'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", RecyclerView.class);
        target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tvCheckNum, "field 'tvCheckNum'", TextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        target.tvPriceTip = Utils.findRequiredViewAsType(source, R.id.tvPriceTip, "field 'tvPriceTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llCheck, "method 'onClick'");
        // The local variable is reused for all three views, so each one is saved in its own field
        // for unbind to reach.
        view2131231133 = view;
        // The debouncing listener ignores a further click that arrives before the current one is
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvToPay, "method 'onClick'");
        view2131231819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlMerchant, "method 'onClick'");
        view2131231384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call fails at the check above instead of running
        // twice.
        this.target = null;

        target.ivMerchantAvatar = null;
        target.tvMerchantName = null;
        target.tvMerchantAddress = null;
        target.tvPrice = null;
        target.rcvList = null;
        target.tvCheckNum = null;
        target.ivCheck = null;
        target.tvPriceTip = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        view2131231133.setOnClickListener(null);
        view2131231133 = null;
        view2131231819.setOnClickListener(null);
        view2131231819 = null;
        view2131231384.setOnClickListener(null);
        view2131231384 = null;

        // The base binding releases its fields last, after this class has released its own.
        super.unbind();
    }
}
