/* Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup), written for this project: shown with
 * Builder.atView, the shade and the layout start just below the anchor view. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
        contentParams().width = LayoutParams.MATCH_PARENT;
        contentParams().gravity = Gravity.TOP;
    }
}
