/* Stand-in for MPAndroidChart 2.x's YAxis (com.github.mikephil.charting), written for this project:
 * a value axis; both sides show the scale of the left-dependent line. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }
}
