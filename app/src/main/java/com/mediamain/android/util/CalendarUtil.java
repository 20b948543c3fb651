/*
 * Each method reads the clock afresh through Calendar.getInstance, in the default time zone, and
 * turns days into strings through the one format helper.
 */
package com.mediamain.android.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Dates of the step and check-in pages, as yyyy-MM-dd. */
public class CalendarUtil {

    /**
     * A new formatter on every call, since SimpleDateFormat is not thread-safe; Locale.US keeps
     * the digits ASCII whatever the device locale.
     */
    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    public static String today() {
        return format(Calendar.getInstance());
    }

    public static boolean isMonday() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
    }

    /** The seven dates of this week, Monday first. */
    public static List<String> week() {
        // For example, Wednesday is 4, so (4 + 5) % 7 = 2 days back; Sunday is 1, so 6 days back;
        // Monday is 2, so 0 days back.
        Calendar day = Calendar.getInstance();
        // Days since Monday: Monday is 2 and Sunday 1 in Calendar's numbering.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dates.add(format(day));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }
}
