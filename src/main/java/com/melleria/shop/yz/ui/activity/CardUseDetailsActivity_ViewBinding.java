/*
 * Butter Knife binding for CardUseDetailsActivity: it looks up the views behind the annotated
 * fields and the click handler under a root view, and unbind detaches them again.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseHeadToolActivity_ViewBinding;

public class CardUseDetailsActivity_ViewBinding extends BaseHeadToolActivity_ViewBinding {
  /**
   * A null value marks the binding as cleared, and unbind checks it.
   */
  private CardUseDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View rlOrderView;

  @UiThread
  public CardUseDetailsActivity_ViewBinding(CardUseDetailsActivity target) {
    // With no root given, the search starts at the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardUseDetailsActivity_ViewBinding(final CardUseDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails when the layout has no view with this id. The description names the member it was
    // needed for.
    view = Utils.findRequiredView(source, R.id.rlOrder, "method 'onClick'");
    rlOrderView = view;
    // Butter Knife's debouncing listener drops a repeat click that comes right after one it has
    // just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list keeps the order of the ids, which fixes the indices that the activity uses with
    // get(0) to get(4).
    target.textViewItem1 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'textViewItem1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvOrderFee, "field 'textViewItem1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'textViewItem1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'textViewItem1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvFeeNo, "field 'textViewItem1'", TextView.class));
    target.textViewItem2 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'textViewItem2'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'textViewItem2'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvCardFace, "field 'textViewItem2'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'textViewItem2'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvUseDate, "field 'textViewItem2'", TextView.class));
  }

  @Override
  public void unbind() {
    CardUseDetailsActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewItem1 = null;
    target.textViewItem2 = null;

    // Removing the listener means the view no longer holds the anonymous listener, and through it
    // the activity.
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;

    super.unbind();
  }
}
