/*
 * Connects ResetPwdActivity to its layout. It collects the three password fields into the
 * activity's list in the order old, new, confirm. Taps on tv_send go to onClick through a
 * debouncing listener. unbind clears the list and the listener, and throws if it is called again.
 */
package com.melleria.shop.yz.haibe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {

    private ResetPwdActivity target;
    private View view2131231955;

    @UiThread
    public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        view2131231955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list follows the argument order, which the activity relies on when it reads fields
        // by index.
        target.editTextList = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.ed_oldpwd, "field 'editTextList'", EditText.class)
                , Utils.<EditText>findRequiredViewAsType(source, R.id.et_pwd1, "field 'editTextList'", EditText.class)
                , Utils.<EditText>findRequiredViewAsType(source, R.id.et_pwd2, "field 'editTextList'", EditText.class));

    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPwdActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextList = null;

        view2131231955.setOnClickListener(null);
        view2131231955 = null;
    }
}
