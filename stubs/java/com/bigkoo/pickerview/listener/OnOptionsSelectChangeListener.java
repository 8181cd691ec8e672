/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: told the
 * positions of an OptionsPickerView's three levels each time a wheel turns.
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
