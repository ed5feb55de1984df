/*
 * Extends the head-tool base binding. The constructor first lets the superclass bind its own views
 * from the same source, then binds the edit field, the count label and the confirm click. unbind
 * clears this class's part first and calls super.unbind last, so both levels are released in one
 * call.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity_ViewBinding;

public class EditActivity_ViewBinding extends BaseHeadToolActivity_ViewBinding {
  /**
   * Kept separately from the base binding's own reference so that this class can detect a repeated
   * unbind by itself.
   */
  private EditActivity target;

  private View view2131231671;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    // The base bindings are made first, using the same source view, before this class adds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.etView = Utils.findRequiredViewAsType(source, R.id.etView, "field 'etView'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
    // Kept only so unbind can detach the confirm listener.
    view2131231671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etView = null;
    target.tvSize = null;

    view2131231671.setOnClickListener(null);
    view2131231671 = null;

    // Runs after this class's own cleanup, so the base class releases its bindings last.
    super.unbind();
  }
}
