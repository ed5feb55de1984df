/* Stand-in for XPopup's PopupAnimation (com.lxj.xpopup), written for this project: the popup's
 * layout slides in from the bottom when shown. */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromBottom
}
