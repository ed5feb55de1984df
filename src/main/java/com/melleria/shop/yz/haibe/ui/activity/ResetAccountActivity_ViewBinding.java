/*
 * Connects ResetAccountActivity to its layout. The constructor looks up four views, casts them
 * into the activity's fields, and routes taps on tv_get and tv_send to the activity's onClick
 * through debouncing listeners. unbind may run only once: it nulls the activity's fields and
 * removes both listeners, and a second call throws IllegalStateException.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class ResetAccountActivity_ViewBinding implements Unbinder {

    private ResetAccountActivity target;

    /**
     * Clickable views are kept here so unbind can detach their listeners.
     */
    private View view2131231887;

    private View view2131231955;

    @UiThread
    public ResetAccountActivity_ViewBinding(ResetAccountActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetAccountActivity_ViewBinding(final ResetAccountActivity target, View source) {
        this.target = target;

        View view;
        // tv_get is both a bound field and a click target, so it is looked up once and used for
        // both.
        view = Utils.findRequiredView(source, R.id.tv_get, "field 'tv_get' and method 'onClick'");
        target.tv_get = Utils.castView(view, R.id.tv_get, "field 'tv_get'", TextView.class);
        view2131231887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etNewPhone'", EditText.class);

        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);

        // tv_send gets a listener only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        view2131231955 = view;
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
        ResetAccountActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_get = null;
        target.etNewPhone = null;
        target.et_code = null;
        target.tv_tip = null;


        view2131231887.setOnClickListener(null);
        view2131231887 = null;
        view2131231955.setOnClickListener(null);
        view2131231955 = null;
    }
}
