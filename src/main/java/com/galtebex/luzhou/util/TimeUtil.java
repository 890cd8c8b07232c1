package com.galtebex.luzhou.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns times into display texts: how long ago something was posted, and lengths of time given in
 * seconds.
 */
public class TimeUtil {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    /**
     * How long ago date was: "刚刚", "5分钟前", "3小时前", "2天前", "4个月前" or "1年前". A time in
     * the future counts as "刚刚".
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < MONTH) {
            return diff / DAY + "天前";
        }
        if (diff < YEAR) {
            return diff / MONTH + "个月前";
        }
        return diff / YEAR + "年前";
    }

    /**
     * A time in epoch milliseconds: "刚刚", "N分钟前" or "N小时前" within the last day, otherwise the
     * date as "yyyy-MM-dd".
     */
    public static String getTimeFormatText2(long millis) {
        long diff = System.currentTimeMillis() - millis;
        if (diff < DAY) {
            return getTimeFormatText(new Date(millis));
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * A length in seconds as "mm:ss", or "HH:mm:ss" from one hour on; e.g. 65 gives "01:05".
     */
    public static String secToTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }

    /**
     * A length in seconds in words: "2小时5分钟10秒", "5分钟10秒" or "10秒".
     */
    public static String secToTime2(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟" + secs + "秒";
        }
        if (minutes > 0) {
            return minutes + "分钟" + secs + "秒";
        }
        return secs + "秒";
    }
}
