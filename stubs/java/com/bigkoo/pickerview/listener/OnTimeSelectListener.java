/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: gets the
 * date chosen in a TimePickerView; v is the submit button.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
