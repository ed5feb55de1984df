/*
 * Connects MainActivity's ten tab icons and labels to views found under a root view, and makes the
 * five tab containers call MainActivity.onClick. The one-argument constructor searches the
 * window's decor view. References to the containers are kept so that unbind can detach their
 * listeners and clear the activity's fields, after which the binding cannot be used again.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MainActivity target;

    private View rl1View;
    private View rl2View;
    private View rl3View;
    private View rl4View;
    private View rl5View;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the whole window as the search root, so the activity's content view must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, fails here with an
        // exception that names the field.
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl1, "method 'onClick'");
        rl1View = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding the clicked view
        // to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl2, "method 'onClick'");
        rl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl3, "method 'onClick'");
        rl3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl4, "method 'onClick'");
        rl4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl5, "method 'onClick'");
        rl5View = view;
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
        MainActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.iv5 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;

        // Detaching the listeners drops the references the views hold to the activity through the
        // click callbacks.
        rl1View.setOnClickListener(null);
        rl1View = null;
        rl2View.setOnClickListener(null);
        rl2View = null;
        rl3View.setOnClickListener(null);
        rl3View = null;
        rl4View.setOnClickListener(null);
        rl4View = null;
        rl5View.setOnClickListener(null);
        rl5View = null;
    }
}
