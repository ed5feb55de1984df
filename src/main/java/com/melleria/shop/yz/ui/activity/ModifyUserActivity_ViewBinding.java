/*
 * Assigns ModifyUserActivity's seven view fields from the layout and sends clicks on ivCancel and
 * tvConfirm to its onClick; unbind nulls those fields and detaches both listeners. This binding
 * implements Unbinder directly, with no base binding to call.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.ui.widget.HeadTool;

public class ModifyUserActivity_ViewBinding implements Unbinder {
    private ModifyUserActivity target;

    private View view2131231027;
    private View view2131231671;

    /**
     * Uses the activity's decor view as the root for every lookup below.
     */
    @UiThread
    public ModifyUserActivity_ViewBinding(ModifyUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyUserActivity_ViewBinding(final ModifyUserActivity target, View source) {
        this.target = target;

        View view;
        target.headTool = Utils.findRequiredViewAsType(source, R.id.htTitle, "field 'headTool'", HeadTool.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rlName, "field 'rlName'", RelativeLayout.class);
        target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.cbM = Utils.findRequiredViewAsType(source, R.id.cbM, "field 'cbM'", CheckBox.class);
        target.cbW = Utils.findRequiredViewAsType(source, R.id.cbW, "field 'cbW'", CheckBox.class);
        // ivCancel is both a field and a click source, so it is found once as a plain View and
        // then castView checks its type; the text names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
        target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
        view2131231027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvConfirm only receives clicks and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
        view2131231671 = view;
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
        ModifyUserActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTool = null;
        target.rlName = null;
        target.llSex = null;
        target.etName = null;
        target.cbM = null;
        target.cbW = null;
        target.ivCancel = null;

        // Listeners are removed through the saved views, since target.ivCancel was nulled just
        // above.
        view2131231027.setOnClickListener(null);
        view2131231027 = null;
        view2131231671.setOnClickListener(null);
        view2131231671 = null;
    }
}
