/*
 * Connects SafetyActivity to its layout. It binds the phone text view and gives each of the six
 * tappable rows a debouncing listener that forwards to the activity's onClick, where the view id
 * picks the action. Each row's view is kept in its own field so unbind can remove its listener
 * later. unbind may run only once: it clears target, the bound field and all six listeners, and a
 * second call throws IllegalStateException.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class SafetyActivity_ViewBinding implements Unbinder {

    private SafetyActivity target;

    /**
     * Each of these fields holds one clickable row whose listener unbind must remove.
     */
    private View view2131231439;

    private View view2131231476;

    private View view2131231478;

    private View view2131231479;

    private View view2131231492;

    private View view2131231884;

    @UiThread
    public SafetyActivity_ViewBinding(SafetyActivity target) {
        // Searches from the decor view so every id in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafetyActivity_ViewBinding(final SafetyActivity target, View source) {
        this.target = target;

        View view;
        // tvPhone is the only view stored in the activity. The rows get listeners but no fields
        // there.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
        view2131231476 = view;
        // DebouncingOnClickListener filters out repeated clicks that come in quick succession, so
        // a fast double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onClick'");
        view2131231478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.rl_tpwd, "method 'onClick'");
        view2131231492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_qrcode, "method 'onClick'");
        view2131231479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
        view2131231439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
        view2131231884 = view;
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
        SafetyActivity target = this.target;
        // Checked first so a repeated unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's field so the activity no longer holds the view.
        target.tvPhone = null;

        // Every listener set in the constructor is removed and each field nulled, so the views no
        // longer reference the activity through them.
        view2131231476.setOnClickListener(null);
        view2131231476 = null;
        view2131231478.setOnClickListener(null);
        view2131231478 = null;

        view2131231492.setOnClickListener(null);
        view2131231492 = null;
        view2131231479.setOnClickListener(null);
        view2131231479 = null;
        view2131231439.setOnClickListener(null);
        view2131231439 = null;
        view2131231884.setOnClickListener(null);
        view2131231884 = null;
    }
}
