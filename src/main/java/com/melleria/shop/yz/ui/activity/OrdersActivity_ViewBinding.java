/*
 * Binds OrdersActivity's tab labels, underline views and empty-state layout to views found under a
 * root view. It also routes clicks on the four tab containers and on the last tab's label to
 * target.onClick. Each lookup is required, so the layout must already hold every id when the
 * constructor runs on the UI thread. unbind nulls those fields, removes the listeners and then
 * releases the base binding; it works only once.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseRecyclerActivity_ViewBinding;

public class OrdersActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
    /**
     * Nulled by unbind; a null target marks the binding as already released.
     */
    private OrdersActivity target;

    /**
     * Click sources kept so that unbind can remove their listeners.
     */
    private View view2131231433;
    private View view2131231336;
    private View view2131231432;
    private View view2131231434;
    private View view2131231837;

    @UiThread
    public OrdersActivity_ViewBinding(OrdersActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrdersActivity_ViewBinding(final OrdersActivity target, View source) {
        // The base binding runs first, so inherited fields are set before these.
        super(target, source);

        this.target = target;

        View view;
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
        target.tvWaitPaid = Utils.findRequiredViewAsType(source, R.id.tvWaitPaid, "field 'tvWaitPaid'", TextView.class);
        target.tvWaitShip = Utils.findRequiredViewAsType(source, R.id.tvWaitShip, "field 'tvWaitShip'", TextView.class);
        target.tvWaitReceipt = Utils.findRequiredViewAsType(source, R.id.tvWaitReceipt, "field 'tvWaitReceipt'", TextView.class);
        // tvWaitComment is both a bound field and a click source, so it is looked up once, cast to
        // TextView and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tvWaitComment, "field 'tvWaitComment' and method 'onClick'");
        target.tvWaitComment = Utils.castView(view, R.id.tvWaitComment, "field 'tvWaitComment'", TextView.class);
        view2131231837 = view;
        // ButterKnife's debouncing listener ignores a click that arrives while a previous click is
        // still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rlAll, "method 'onClick'");
        view2131231336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWaitPaid, "method 'onClick'");
        view2131231432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWaitShip, "method 'onClick'");
        view2131231434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWaitReceipt, "method 'onClick'");
        view2131231433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrdersActivity target = this.target;
        // A second unbind throws, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.view4 = null;
        target.view5 = null;
        target.tvAll = null;
        target.tvWaitPaid = null;
        target.tvWaitShip = null;
        target.tvWaitReceipt = null;
        target.tvWaitComment = null;
        target.llNoData = null;

        // Removing the listeners drops the anonymous handlers that hold a reference to target.
        view2131231837.setOnClickListener(null);
        view2131231837 = null;
        view2131231336.setOnClickListener(null);
        view2131231336 = null;
        view2131231432.setOnClickListener(null);
        view2131231432 = null;
        view2131231434.setOnClickListener(null);
        view2131231434 = null;
        view2131231433.setOnClickListener(null);
        view2131231433 = null;

        // The base binding is released last.
        super.unbind();
    }
}
