/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: year, month
 * and day wheels kept inside the range date (1900 to 2100 when none is set), starting at the set
 * date (today when none); submit hands the date to the listener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final Calendar start;
    private final Calendar end;
    private int year;
    private int month;
    private int day;
    private int firstMonth;
    private int firstDay;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : dayOf(1900, 0, 1);
        end = options.endDate != null ? options.endDate : dayOf(2100, 11, 31);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        select(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private void select(int y, int m, int d) {
        int firstYear = start.get(Calendar.YEAR);
        int lastYear = end.get(Calendar.YEAR);
        year = Math.min(Math.max(y, firstYear), lastYear);
        firstMonth = year == firstYear ? start.get(Calendar.MONTH) : 0;
        int lastMonth = year == lastYear ? end.get(Calendar.MONTH) : 11;
        month = Math.min(Math.max(m, firstMonth), lastMonth);
        firstDay = year == firstYear && month == start.get(Calendar.MONTH) ? start.get(Calendar.DATE) : 1;
        int lastDay = year == lastYear && month == end.get(Calendar.MONTH) ? end.get(Calendar.DATE)
                : dayOf(year, month, 1).getActualMaximum(Calendar.DATE);
        day = Math.min(Math.max(d, firstDay), lastDay);
        setWheel(0, numbers(firstYear, lastYear, "年"), year - firstYear);
        setWheel(1, numbers(firstMonth + 1, lastMonth + 1, "月"), month - firstMonth);
        setWheel(2, numbers(firstDay, lastDay, "日"), day - firstDay);
    }

    private static String[] numbers(int from, int to, String unit) {
        String[] labels = new String[to - from + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (from + i) + unit;
        }
        return labels;
    }

    @Override
    protected void onWheelChanged(int level) {
        select(start.get(Calendar.YEAR) + wheels[0].getValue(), firstMonth + wheels[1].getValue(),
                firstDay + wheels[2].getValue());
    }

    @Override
    protected void returnData(View submit) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(dayOf(year, month, day).getTime(), submit);
        }
    }
}
