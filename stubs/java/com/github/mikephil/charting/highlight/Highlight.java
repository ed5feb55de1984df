/* Stand-in for MPAndroidChart 2.x's Highlight (com.github.mikephil.charting), written for this
 * project: the x index and data set of a selected value. */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final int xIndex, dataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return xIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
