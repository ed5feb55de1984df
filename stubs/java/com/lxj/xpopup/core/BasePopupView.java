/* Stand-in for XPopup's BasePopupView (com.lxj.xpopup), written for this project: the popup is a
 * shade over the whole activity window; the subclass's layout (getImplLayoutId) is inflated into it
 * when the popup is built, so findViewById works in the subclass's constructor. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout {

    /** Options copied from XPopup.Builder.asCustom: an anchored popup shows below atView (above it when it is in the window's lower half). */
    public View atView;
    public boolean dismissOnTouchOutside = true;
    public PopupAnimation popupAnimation;
    /** The inflated layout, or an empty frame for popups built in code. */
    protected final View content;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
        int id = getImplLayoutId();
        content = id == 0 ? new FrameLayout(context) : LayoutInflater.from(context).inflate(id, this, false);
        content.setClickable(true);
        if (content.getLayoutParams() == null) content.setLayoutParams(new LayoutParams(-2, -2));
        addView(content);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Caps the layout's height; 0 means no cap. */
    protected int getMaxHeight() {
        return 0;
    }

    protected LayoutParams contentParams() {
        return (LayoutParams) content.getLayoutParams();
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        Context c = getContext();
        while (!(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        LayoutParams lp = new LayoutParams(-1, -1);
        if (atView != null) {
            int[] xy = new int[2];
            atView.getLocationInWindow(xy);
            int h = ((Activity) c).getWindow().getDecorView().getHeight();
            if (xy[1] + atView.getHeight() / 2 > h / 2) { // an anchor in the lower half: the popup shows above it
                lp.bottomMargin = h - xy[1];
                contentParams().gravity = android.view.Gravity.BOTTOM;
            } else {
                lp.topMargin = xy[1] + atView.getHeight();
            }
        }
        ((ViewGroup) ((Activity) c).getWindow().getDecorView()).addView(this, lp);
        if (popupAnimation == PopupAnimation.TranslateFromBottom) {
            Animation a = new TranslateAnimation(1, 0, 1, 0, 1, 1, 1, 0);
            a.setDuration(300);
            content.startAnimation(a);
        }
        return this;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void dismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int max = getMaxHeight();
        if (max > 0 && content.getMeasuredHeight() > max) {
            content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        }
    }
}
