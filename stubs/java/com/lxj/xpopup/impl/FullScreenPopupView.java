/* Stand-in for XPopup's FullScreenPopupView (com.lxj.xpopup), written for this project: a popup whose
 * layout fills the window. */
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {

    public FullScreenPopupView(Context context) {
        super(context);
        contentParams().width = LayoutParams.MATCH_PARENT;
        contentParams().height = LayoutParams.MATCH_PARENT;
    }
}
