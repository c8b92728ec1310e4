package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    /** A day header: today's label, yesterday's label, or the date (e.g. "12 Mar 2024"). */
    public static String formatDateHeader(long timeMillis, String today, String yesterday) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timeMillis);
        Calendar now = Calendar.getInstance();
        if (sameDay(day, now)) {
            return today;
        }
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(day, now)) {
            return yesterday;
        }
        return new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(new Date(timeMillis));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
