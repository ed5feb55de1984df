/* Stand-in for MPAndroidChart 2.x's Legend (com.github.mikephil.charting), written for this project:
 * whether the chart writes its line's label. */
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
