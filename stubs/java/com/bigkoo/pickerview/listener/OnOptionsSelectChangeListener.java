/* Stand-in for Android-PickerView's OnOptionsSelectChangeListener (com.bigkoo.pickerview), written
 * for this project: told the indexes each time the selection changes. */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
