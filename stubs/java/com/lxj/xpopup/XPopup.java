/* Stand-in for XPopup (com.lxj.xpopup), written for this project: the Builder hands its options to
 * the popup it builds; show() on the result puts it over the activity. */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {

    /**
     * Dragging and moving up for the keyboard are not done by the stand-in, so enableDrag(false) and
     * moveUpToKeyboard(false) are what it does anyway; the shade always covers the status bar.
     */
    public static class Builder {
        private final Context context;
        private View atView;
        private boolean dismissOnTouchOutside = true;
        private PopupAnimation popupAnimation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /** Anchored popups always open below atView here, which is Bottom. */
        public Builder popupPosition(PopupPosition position) {
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            this.popupAnimation = popupAnimation;
            return this;
        }

        public Builder hasStatusBarShadow(boolean hasShadow) {
            return this;
        }

        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder moveUpToKeyboard(boolean move) {
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.atView = atView;
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            popup.popupAnimation = popupAnimation;
            return popup;
        }

        public BasePopupView asLoading() {
            return asLoading(null);
        }

        public BasePopupView asLoading(String title) {
            return asCustom(new LoadingPopupView(context, title));
        }

        /** The placeholder look and save button are not offered: -1 and false as the app passes. */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int position, List<Object> urls, boolean infinite,
                                                  int placeholderColor, int placeholderStroke, int placeholderRadius,
                                                  boolean showSaveButton, OnSrcViewUpdateListener listener,
                                                  XPopupImageLoader loader) {
            return (ImageViewerPopupView) asCustom(new ImageViewerPopupView(context, srcView, position, urls, infinite,
                    listener, loader));
        }
    }
}
