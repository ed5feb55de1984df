/* Stand-in for XPopup's BottomPopupView (com.lxj.xpopup), written for this project: a popup whose
 * layout spans the bottom of the window. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
        contentParams().width = LayoutParams.MATCH_PARENT;
        contentParams().gravity = Gravity.BOTTOM;
    }
}
