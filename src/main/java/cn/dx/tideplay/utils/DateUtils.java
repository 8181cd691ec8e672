/*
 * Formats a Date as year-month-day text, building a new SimpleDateFormat per call so calls on
 * different threads share no formatter.
 */
package cn.dx.tideplay.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * yyyy-MM-dd, e.g. "1995-06-01".
     */
    public static String getFormatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
