/* Stand-in for XPopup's PopupPosition (com.lxj.xpopup), written for this project: Bottom places an
 * anchored popup below its atView, which is where this stand-in puts it. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
