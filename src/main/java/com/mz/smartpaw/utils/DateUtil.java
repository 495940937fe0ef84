package com.mz.smartpaw.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Now, in unix seconds.
     */
    public static long getDate() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Unix seconds shown in the user's locale: the time alone for today, else date and time.
     */
    public static String getTimeForUnixTime(Context context, long time) {
        long millis = time * 1000;
        int flags = DateUtils.FORMAT_SHOW_TIME;
        if (!DateUtils.isToday(millis)) {
            flags |= DateUtils.FORMAT_SHOW_DATE;
        }
        return DateUtils.formatDateTime(context, millis, flags);
    }

    /**
     * True when date lies in the current month.
     */
    public static boolean isMonthByDate(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == now.get(Calendar.MONTH);
    }

    public static Date getStartDayOfMonth() {
        Calendar now = Calendar.getInstance();
        return getFisrtDayByMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    public static Date getTodayDate() {
        return new Date();
    }

    /**
     * month runs 1..12; the result is 00:00 of its first day.
     */
    public static Date getFisrtDayByMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getTime();
    }

    /**
     * month runs 1..12; the result is 00:00 of its last day.
     */
    public static Date getLastDayByMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getFisrtDayByMonth(year, month));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }
}
