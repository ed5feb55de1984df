/*
 * Connects MerchantDetailsActivity's annotated view fields and click handler to the views in its
 * layout, and undoes that on unbind. The constructor calls the superclass binding first, looks up
 * each required view by id, assigns it to the activity, and routes clicks on the address and phone
 * rows to onClick. unbind clears those fields and listeners before handing teardown to the
 * superclass.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MerchantDetailsActivity_ViewBinding extends BaseHeadToolActivity_ViewBinding {
    private MerchantDetailsActivity target;

    private View rlAddressView;
    private View rlPhoneView;

    @UiThread
    public MerchantDetailsActivity_ViewBinding(MerchantDetailsActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantDetailsActivity_ViewBinding(final MerchantDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted field
        // name appears in the message.
        target.ivMerchantAvatar = Utils.findRequiredViewAsType(source, R.id.ivMerchantAvatar, "field 'ivMerchantAvatar'", CircleImageView.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tvMerchantName, "field 'tvMerchantName'", TextView.class);
        target.tvMerchantType = Utils.findRequiredViewAsType(source, R.id.tvMerchantType, "field 'tvMerchantType'", TextView.class);
        target.tvMerchantDesc = Utils.findRequiredViewAsType(source, R.id.tvMerchantDesc, "field 'tvMerchantDesc'", TextView.class);
        target.tvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.tvMerchantAddress, "field 'tvMerchantAddress'", TextView.class);
        target.tvMerchantServerTime = Utils.findRequiredViewAsType(source, R.id.tvMerchantServerTime, "field 'tvMerchantServerTime'", TextView.class);
        target.tvMerchantPhone = Utils.findRequiredViewAsType(source, R.id.tvMerchantPhone, "field 'tvMerchantPhone'", TextView.class);
        target.rcvNewSend = Utils.findRequiredViewAsType(source, R.id.rcvNewSend, "field 'rcvNewSend'", RecyclerView.class);
        target.rlServerTime = Utils.findRequiredViewAsType(source, R.id.rlServerTime, "field 'rlServerTime'", RelativeLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rlAddress, "method 'onClick'");
        // The row view is kept so unbind can detach its listener later.
        rlAddressView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the first is handled,
        // so a quick double tap opens one map or dialer.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlPhone, "method 'onClick'");
        rlPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantDetailsActivity target = this.target;
        // target is nulled before anything else, so a second unbind fails here instead of touching
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMerchantAvatar = null;
        target.tvMerchantName = null;
        target.tvMerchantType = null;
        target.tvMerchantDesc = null;
        target.tvMerchantAddress = null;
        target.tvMerchantServerTime = null;
        target.tvMerchantPhone = null;
        target.rcvNewSend = null;
        target.rlServerTime = null;

        // Removing the listeners drops the references they hold to the activity.
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        rlPhoneView.setOnClickListener(null);
        rlPhoneView = null;

        super.unbind();
    }
}
