/* Stand-in for MPAndroidChart 2.x's CombinedData (com.github.mikephil.charting), written for this
 * project: the x labels and the line data of a CombinedChart (the app combines only lines). */
package com.github.mikephil.charting.data;

import java.util.List;

public class CombinedData {
    private final List<String> xVals;
    private LineData lineData;

    public CombinedData(List<String> xVals) {
        this.xVals = xVals;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public LineData getLineData() {
        return lineData;
    }

    public void setData(LineData data) {
        lineData = data;
    }
}
