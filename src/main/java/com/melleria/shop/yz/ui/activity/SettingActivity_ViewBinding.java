/*
 * Connects the settings screen's views to a SettingActivity. It looks up six views by id and
 * stores them in the activity's fields. It then finds thirteen clickable views, an exit text and
 * twelve rows, and gives each a listener that forwards the click to the activity's single onClick
 * method, which must tell them apart by view id. The clickable views are also kept in fields here
 * so that unbind can later detach their listeners. A constructor must run before unbind, and
 * unbind may run only once.
 */
package com.melleria.shop.yz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleria.shop.yz.R;
import com.melleria.shop.yz.ui.widget.HeadTool;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set in the constructor and cleared by unbind, which treats
   * null as the marker that bindings were already released.
   */
  private SettingActivity target;

  /**
   * Each of these fields holds one clickable view only so that unbind can remove its listener and
   * drop the reference; nothing else here reads them.
   */
  private View tvExitView;
  private View rlItem1View;
  private View rlItem2View;
  private View rlItem3View;
  private View rlItem4View;
  private View rlItem5View;
  private View rlItem6View;
  private View rlItem7View;
  private View rlItem8View;
  private View rlItem9View;
  private View rlItem10View;
  private View rlItem11View;
  private View rlItem12View;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view: the view is found into it, copied to its
    // field and given a listener before the next lookup overwrites it.
    View view;
    // Each required lookup throws an IllegalStateException with the quoted description if the id
    // is missing from source or the view has another type, so a layout that drops one of these ids
    // makes construction fail instead of leaving a null field.
    target.headTool = Utils.findRequiredViewAsType(source, R.id.htTitle, "field 'headTool'", HeadTool.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.switchCardNotice = Utils.findRequiredViewAsType(source, R.id.switchCardNotice, "field 'switchCardNotice'", Switch.class);
    target.switchNewsNotice = Utils.findRequiredViewAsType(source, R.id.switchNewsNotice, "field 'switchNewsNotice'", Switch.class);
    target.switchOrderNotice = Utils.findRequiredViewAsType(source, R.id.switchOrderNotice, "field 'switchOrderNotice'", Switch.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvExit, "method 'onClick'");
    tvExitView = view;
    // The debouncing listener drops further clicks until the main thread runs its re-enable step,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every row gets the same forwarding listener; a row only does something if
    // SettingActivity.onClick handles its id.
    view = Utils.findRequiredView(source, R.id.rlItem1, "method 'onClick'");
    rlItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlItem2, "method 'onClick'");
    rlItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlItem3, "method 'onClick'");
    rlItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlItem4, "method 'onClick'");
    rlItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlItem5, "method 'onClick'");
    rlItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlItem6, "method 'onClick'");
    rlItem6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlItem7, "method 'onClick'");
    rlItem7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlItem8, "method 'onClick'");
    rlItem8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlItem9, "method 'onClick'");
    rlItem9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlItem10, "method 'onClick'");
    rlItem10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlItem11, "method 'onClick'");
    rlItem11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlItem12, "method 'onClick'");
    rlItem12View = view;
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
    // Reads target into a local first so the null check and the clearing use one value; a second
    // call finds null and throws rather than clearing twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity object from holding on to views after
    // unbinding.
    target.headTool = null;
    target.tvSize = null;
    target.switchCardNotice = null;
    target.switchNewsNotice = null;
    target.switchOrderNotice = null;
    target.tvPhone = null;

    // Each listener is removed before its reference is dropped, so a view that outlives this
    // binding no longer calls into the released activity.
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    rlItem1View.setOnClickListener(null);
    rlItem1View = null;
    rlItem2View.setOnClickListener(null);
    rlItem2View = null;
    rlItem3View.setOnClickListener(null);
    rlItem3View = null;
    rlItem4View.setOnClickListener(null);
    rlItem4View = null;
    rlItem5View.setOnClickListener(null);
    rlItem5View = null;
    rlItem6View.setOnClickListener(null);
    rlItem6View = null;
    rlItem7View.setOnClickListener(null);
    rlItem7View = null;
    rlItem8View.setOnClickListener(null);
    rlItem8View = null;
    rlItem9View.setOnClickListener(null);
    rlItem9View = null;
    rlItem10View.setOnClickListener(null);
    rlItem10View = null;
    rlItem11View.setOnClickListener(null);
    rlItem11View = null;
    rlItem12View.setOnClickListener(null);
    rlItem12View = null;
  }
}
