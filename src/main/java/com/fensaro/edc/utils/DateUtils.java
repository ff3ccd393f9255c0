/*
 * Formats dates as text with a given SimpleDateFormat pattern in the default locale.
 */
package com.fensaro.edc.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurTime() {
        return date2str(new Date(), "yyyy-MM-dd");
    }

    public static String date2str(Date date, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat instances are not
        // thread-safe. The default time zone applies.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
