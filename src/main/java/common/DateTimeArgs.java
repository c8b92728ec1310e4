/*
 * Wraps a Calendar that starts at the current time and can be moved to a time taken from an
 * optional Bundle. The "value" entry is read as epoch milliseconds. The "timeZoneOffsetInMinutes"
 * entry then switches the calendar to GMT and shifts it by that offset, and the getters read the
 * calendar fields.
 */
package common;

import android.os.Bundle;

import java.util.Calendar;
import java.util.TimeZone;

public class DateTimeArgs {

    private Calendar calendar;

    public DateTimeArgs(Bundle start) {
        this.calendar = Calendar.getInstance();
        if (start != null && start.containsKey("value")) {
            setTime(start.getLong("value"));
        }
        if (start != null && start.containsKey("timeZoneOffsetInMinutes")) {
            // With the zone set to GMT, adding offset × 60000 ms makes the getters return
            // wall-clock fields at that offset; an offset of 330 adds 19,800,000 ms. The getInt
            // fallback reads the same key as a long, so the offset can be stored as either an int
            // or a long.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
            calendar.add(Calendar.MILLISECOND,
                    start.getInt("timeZoneOffsetInMinutes", ((Long)start.getLong("timeZoneOffsetInMinutes")).intValue()) * 60000);
        }
    }

    public void setTime(long value) {
        calendar.setTimeInMillis(value);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        // Calendar.MONTH is zero-based, so January returns 0.
        return calendar.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getHour() {
        // HOUR_OF_DAY gives the 24-hour value, 0 to 23.
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }
}
