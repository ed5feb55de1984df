/*
 * Wires the bill detail activity's view fields to the views in its layout, in ButterKnife style.
 * Each required lookup throws IllegalStateException naming the field if the id is absent or the
 * view has another type. Each list is built in the order its ids appear, which is the order the
 * activity indexes them. unbind clears these fields and then the base class bindings, and it may
 * run only once per binding.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderBillDetailsActivity_ViewBinding extends BaseHeadToolActivity_ViewBinding {
    private OrderBillDetailsActivity target;

    @UiThread
    public OrderBillDetailsActivity_ViewBinding(OrderBillDetailsActivity target) {
        // Without an explicit root, lookups run against the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderBillDetailsActivity_ViewBinding(OrderBillDetailsActivity target, View source) {
        // The base binding runs first, so the inherited header views are bound before this class's
        // own fields.
        super(target, source);

        this.target = target;

        target.ivMerchantAvatar = Utils.findRequiredViewAsType(source, R.id.ivMerchantAvatar, "field 'ivMerchantAvatar'", CircleImageView.class);
        target.textViews1 = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tvMerchantName, "field 'textViews1'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tvMerchantName2, "field 'textViews1'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tvMerchantAddress, "field 'textViews1'", TextView.class));
        target.textViews2 = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tvBillPrice, "field 'textViews2'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tvBillStatus, "field 'textViews2'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tvBillNo, "field 'textViews2'", TextView.class));
        target.textViews3 = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'textViews3'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'textViews3'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tvCardFace, "field 'textViews3'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'textViews3'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'textViews3'", TextView.class));
    }

    @Override
    public void unbind() {
        OrderBillDetailsActivity target = this.target;
        // target is nulled right after this check, so a second unbind fails here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMerchantAvatar = null;
        target.textViews1 = null;
        target.textViews2 = null;
        target.textViews3 = null;

        // Base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
