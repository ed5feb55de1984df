/* Stand-in for XPopup's CenterPopupView (com.lxj.xpopup), written for this project: a popup whose
 * layout sits in the middle of the window. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
        contentParams().gravity = Gravity.CENTER;
    }
}
