/* Stand-in for MPAndroidChart 2.x's AxisBase (com.github.mikephil.charting), written for this
 * project: which parts of an axis the chart draws. */
package com.github.mikephil.charting.components;

public class AxisBase {
    private boolean enabled = true, drawGridLines = true, drawAxisLine = true, drawLabels = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        // MPAndroidChart's getters ignore setEnabled; here all three turn false on a disabled
        // axis.
        return enabled && drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return enabled && drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return enabled && drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }
}
