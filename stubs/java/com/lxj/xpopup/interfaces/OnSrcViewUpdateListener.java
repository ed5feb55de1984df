/* Stand-in for XPopup's OnSrcViewUpdateListener (com.lxj.xpopup), written for this project: told
 * which image the viewer shows after each page change. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
