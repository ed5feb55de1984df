/*
 * Binds rcvAddress and sends clicks on tvAdd and rlBack to MyAddressActivity's onClick; unbind
 * nulls the field, detaches both listeners and throws if it is called a second time.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
    private MyAddressActivity target;

    private View view2131231340;
    private View view2131231631;

    @UiThread
    public MyAddressActivity_ViewBinding(MyAddressActivity target) {
        // Uses the activity's decor view as the root, so the layout must already be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no RecyclerView with this id.
        target.rcvAddress = Utils.findRequiredViewAsType(source, R.id.rcvAddress, "field 'rcvAddress'", RecyclerView.class);
        // tvAdd and rlBack only receive clicks, so their views are kept here and not on the
        // activity.
        view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onClick'");
        view2131231631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
        view2131231340 = view;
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
        MyAddressActivity target = this.target;
        // Null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvAddress = null;

        // Listeners are removed through the saved views so the views stop holding the activity.
        view2131231631.setOnClickListener(null);
        view2131231631 = null;
        view2131231340.setOnClickListener(null);
        view2131231340 = null;
    }
}
