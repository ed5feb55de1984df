/*
 * Butter Knife binding for CommentsActivity: it sets the summary views and both tab views, sends
 * tab clicks to onClick, and clears all of these in unbind.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.base.BaseRecyclerActivity_ViewBinding;
import com.melleria.shop.yz.ui.widget.StarController;

public class CommentsActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private CommentsActivity target;

  /**
   * The tab views are kept here so that unbind can remove their listeners.
   */
  private View tvAllView;

  private View tvImageView;

  @UiThread
  public CommentsActivity_ViewBinding(CommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails if the id is missing; castView also checks that the view is a TextView.
    target.starController = Utils.findRequiredViewAsType(source, R.id.starController, "field 'starController'", StarController.class);
    target.tvFavourable = Utils.findRequiredViewAsType(source, R.id.tvFavourable, "field 'tvFavourable'", TextView.class);
    // tvAll is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvImage, "field 'tvImage' and method 'onClick'");
    target.tvImage = Utils.castView(view, R.id.tvImage, "field 'tvImage'", TextView.class);
    tvImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starController = null;
    target.tvFavourable = null;
    target.tvAll = null;
    target.tvImage = null;

    // Listeners are removed so the tab views no longer point back to the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvImageView.setOnClickListener(null);
    tvImageView = null;

    super.unbind();
  }
}
