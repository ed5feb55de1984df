/*
 * Binds ExtractActivity's five fields from a source view and attaches debounced click listeners to
 * tvConfig, tvAll and fl_back, each forwarding to the activity's onClick. The three clickable
 * views are also kept here. This lets unbind clear the activity's fields, detach those listeners
 * and drop its own references; unbind throws on a second call.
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

public class ExtractActivity_ViewBinding implements Unbinder {
  private ExtractActivity target;

  /**
   * Holds tvConfig; the next two fields hold tvAll and fl_back, kept only for listener removal.
   */
  private View view2131231670;

  private View view2131231636;

  private View view2131230929;

  @UiThread
  public ExtractActivity_ViewBinding(ExtractActivity target) {
    // Uses the decor view so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractActivity_ViewBinding(final ExtractActivity target, View source) {
    this.target = target;

    View view;
    target.tvYu = Utils.findRequiredViewAsType(source, R.id.tvYu, "field 'tvYu'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    // tvConfig is both a field and a click source, so one lookup feeds both the cast and the
    // listener. A missing id or a wrong class throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tvConfig, "field 'tvConfig' and method 'onClick'");
    target.tvConfig = Utils.castView(view, R.id.tvConfig, "field 'tvConfig'", TextView.class);
    view2131231670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAll and fl_back only route clicks; the activity holds no fields for them.
    view = Utils.findRequiredView(source, R.id.tvAll, "method 'onClick'");
    view2131231636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131230929 = view;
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
    ExtractActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYu = null;
    target.tvMin = null;
    target.tvMsg = null;
    target.etNum = null;
    target.tvConfig = null;

    // Each anonymous listener captures the activity, so a listener left set would keep it
    // reachable from its view.
    view2131231670.setOnClickListener(null);
    view2131231670 = null;
    view2131231636.setOnClickListener(null);
    view2131231636 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
