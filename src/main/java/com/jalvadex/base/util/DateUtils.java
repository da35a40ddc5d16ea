/*
 * Static helpers that format and parse dates with SimpleDateFormat in the default locale, turn a
 * millisecond span into Chinese unit text, and name a date's weekday. format, parse and
 * formatDateTime all delegate to format2 and parse2.
 */
package com.jalvadex.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 根据间隔时间(毫秒数)，得到格式化后的时间
     */
    public static String formatDuration(long duration) {
        long[] durationFactor = {1000L, 60000L,
                3600000L, 86400000L,
                2592000000L, 31104000000L};
        String[] durationString = {"秒", "分钟", "小时", "天", "个月", "年"};

        long[] val = new long[durationFactor.length];

        StringBuffer timeString = new StringBuffer();

        // Units are taken largest first, with 30-day months and 360-day years; units with a count
        // of zero are skipped and leftover milliseconds below a second are dropped. Example:
        // 90061000 gives 1 day, the remaining 3661000 gives 1 hour, 61000 gives 1 minute and 1000
        // gives 1 second, so "1天1小时1分钟1秒"; anything under 1000 gives an empty string.
        for (int i = durationFactor.length - 1; i >= 0; --i) {
            if (duration >= durationFactor[i]) {
                val[i] = duration / durationFactor[i];
                duration -= (val[i] * durationFactor[i]);
                timeString.append(val[i]).append(durationString[i]);
            }
        }

        return timeString.toString();
    }

    /**
     * 使用pattern指定的格式对date进行日期时间格式化
     *
     * @param pattern 格式化日期的格式,如 格式化出2008-08-08的字符串，pattern为：yyyy-MM-dd
     * @param date    日期
     * @return 返回
     */
    public static String format2(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }

    /**
     * 获取日期的星期
     *
     * @param date 日期
     * @return 返回
     */
    public static String getWeekday(Date date) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        String result = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
        // weekDays directly.
        int temp = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (temp >= 0 && temp <= 6) {
            result = weekDays[temp];
        }
        return result;
    }

    /**
     * 根据字符串形式的时间，以及格式化的格式进行对日期的转换
     *
     * @param pattern  格式
     * @param sourceDt 时间字符串
     * @return 返回对应的日期
     * @throws ParseException 解析失败时抛出
     */
    public static Date parse2(String pattern, String sourceDt) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.parse(sourceDt);
    }

    /**
     * 格式化时间 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(Date date) {
        return format2("yyyy-MM-dd HH:mm:ss", date);
    }

    public static String format(String pattern, Date date) {
        return format2(pattern, date);
    }

    public static Date parse(String pattern, String sourceDt) throws ParseException {
        return parse2(pattern, sourceDt);
    }
}
