/*
 * Static helpers that parse and format epoch-millisecond times with SimpleDateFormat and compare
 * calendar days in the default time zone, plus a stored reference timestamp that diffSeconds
 * measures against. A shared mutable pattern, switched by setUse24HourFormat, drives formatTime,
 * formatDayMonth and formatRelativeDate, so changing it affects all later calls. Each method
 * builds its own formatter or Calendar, and most failures yield a fallback value (0, an empty
 * string or the current date) instead of an exception.
 */
package o;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    private static ClassLogger logger;
    /**
     * Defaults to a 12-hour pattern with an AM/PM marker; it is read on every call, not cached.
     */
    private static String timeFormat = "hh:mm aa";

    public static void setUse24HourFormat(boolean use24HrFormat) {
        if (use24HrFormat) {
            timeFormat = "HH:mm";
        } else {
            timeFormat = "hh:mm aa";
        }

    }

    private DateUtils() {
    }

    static {
        DateUtils.logger = new ClassLogger(DateUtils.class);
    }

    public static void storeTimestamp(final long timestamp) {
        // Zero and negative values are ignored, so this method never stores them.
        if (timestamp > 0L) {
            TimestampStore.getInstance().saveTimestamp(timestamp);
        }
    }

    public static long loadTimestamp() {
        return TimestampStore.getInstance().getTimestamp().longValue();
    }

    public static long parseGmtTime(final String timestampPattern, final String timestampStr) {
        final DateFormat sdf = new SimpleDateFormat(timestampPattern);
        // Parsing in GMT makes the result independent of the device zone; unparseable input comes
        // back as 0 rather than thrown.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            final Date date = sdf.parse(timestampStr);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static String formatGmt(final String timestampPattern, final long millis) {
        final Date date = new Date(millis);
        final DateFormat sdf = new SimpleDateFormat(timestampPattern);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(date);
    }

    public static String formatLocal(final String timestampPattern, final long millis) {
        final Date date = new Date(millis);
        final DateFormat sdf = new SimpleDateFormat(timestampPattern);
        return sdf.format(date);
    }

    public static long parseTime(final String timestampPattern, final String timestampStr) {
        final DateFormat sdf = new SimpleDateFormat(timestampPattern);
        try {
            final Date date = sdf.parse(timestampStr);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static Date parseIsoDate(final String date) {
        // Expects a UTC time with three-digit milliseconds and a literal Z; on failure the error
        // is logged and the current time is returned, which callers cannot tell apart from a
        // parsed value.
        final DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(date);
        } catch (Exception e) {
            DateUtils.logger.logError(e);
            return new Date();
        }
    }

    public static Date parseDate(final String date, final String pattern) {
        final DateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return format.parse(date);
        } catch (Exception e) {
            DateUtils.logger.logError(e);
            return new Date();
        }
    }

    public static String formatTime(final long epochMillis) {
        final DateFormat format = new SimpleDateFormat(DateUtils.timeFormat, Locale.getDefault());
        return format.format(new Date(epochMillis));
    }

    public static boolean isSameDay(final long day1Millis, final long day2Millis) {
        final Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(day1Millis);
        final Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(day2Millis);
        // Compares year, month and day of month in the default zone, so two instants a minute
        // apart across local midnight count as different days.
        return cal1.get(1) == cal2.get(1) && cal1.get(2) == cal2.get(2) && cal1.get(5) == cal2.get(5);
    }

    public static boolean isYesterday(final long epochMillis) {
        final Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(epochMillis);
        final Calendar cal2 = Calendar.getInstance();
        // Subtracting a day rolls month and year, so on the first of a month this lands on the
        // last day of the previous month.
        cal2.add(5, -1);
        return cal1.get(1) == cal2.get(1) && cal1.get(2) == cal2.get(2) && cal1.get(5) == cal2.get(5);
    }

    public static String formatRelativeDay(final long epochMillis, final String todayString, final String yesterdayString) {
        if (isSameDay(epochMillis, System.currentTimeMillis())) {
            return todayString;
        }
        if (isYesterday(epochMillis)) {
            return yesterdayString;
        }
        // Older times show weekday, day and short month with no year.
        final DateFormat format = new SimpleDateFormat("EEE, d MMM");
        return format.format(new Date(epochMillis));
    }

    public static String formatDate(final long epochMillis, final String format) {
        try {
            return formatDate(new Date(epochMillis), format);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDate(final Date date, final String format) {
        try {
            final DateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static Long startOfDayMillis(final Long epochMillis) {
        final Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(epochMillis);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        final long timeAtStartOfDay = calendar.getTime().getTime();
        // Truncates to whole seconds, e.g. 86399999 / 1000 * 1000 gives 86399000.
        return timeAtStartOfDay / 1000L * 1000L;
    }

    public static String formatDayMonth(final long epochTimeStamp) {
        try {
            final DateFormat format = new SimpleDateFormat("dd MMM, " + DateUtils.timeFormat, Locale.getDefault());
            return format.format(new Date(epochTimeStamp));
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatRelativeDate(final long epochMillis) {
        if (isSameDay(epochMillis, System.currentTimeMillis())) {
            return formatDate(epochMillis, DateUtils.timeFormat);
        }
        if (isYesterday(epochMillis)) {
            return "Yesterday";
        }
        return formatDate(epochMillis, "dd/MM/yy");
    }

    public static Long diffSeconds(final long otherTimestamp) {
        try {
            // Integer division truncates toward zero: 5500 ms after the stored value gives 5, 5500
            // ms before gives -5; any failure while loading yields 0.
            return (otherTimestamp - loadTimestamp()) / 1000L;
        } catch (Exception e) {
            return 0L;
        }
    }

    public static boolean isBeforeToday(final long timestampMillis) {
        final Calendar cal = Calendar.getInstance();
        // This is local midnight starting today; the comparison is strict, so exactly midnight is
        // not before today.
        cal.set(11, 0);
        cal.set(12, 0);
        cal.set(13, 0);
        cal.set(14, 0);
        return timestampMillis < cal.getTimeInMillis();
    }
}
