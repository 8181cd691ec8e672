/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: gets the
 * positions chosen in an OptionsPickerView's three levels on submit; v is the submit button.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
