/* Stand-in for MPAndroidChart 2.x's XAxis (com.github.mikephil.charting), written for this project:
 * the x axis, drawn along the bottom. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
