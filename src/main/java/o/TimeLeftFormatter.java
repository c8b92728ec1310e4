/*
 * Turns the gap between a target time and now into a short countdown label, or null once the
 * target is not in the future. The fields fix the hour cut-offs: 48 hours or more shows whole
 * days, 24 to 47 hours shows whole hours, and shorter gaps show hours, minutes and seconds in a
 * style picked by the flags.
 */
package o;

public final class TimeLeftFormatter {
    private final int daysMin;
    private final int hoursMin;

    public TimeLeftFormatter() {
        this.daysMin = 48;
        this.hoursMin = 24;
    }

    /**
     * Below one day, clockFormat wins, then withSeconds (only when hours are above zero), then
     * spacedFormat; withSeconds has no effect under one hour.
     */
    public final String format(long targetMillis, boolean withSeconds, long nowMillis, boolean clockFormat, boolean spacedFormat) {
        String minutesText;
        String secondsText;
        long secondsBetween = secondsBetween(targetMillis, nowMillis);
        // Integer division truncates, so a gap under one second, such as 999 ms, gives 0 and
        // returns null, as does any past target.
        if (secondsBetween <= 0) {
            return null;
        }
        long hours = secondsBetween / 3600;
        // Days are floored, so 50 hours gives "2 days".
        if (hours >= this.daysMin) {
            StringBuilder daysBuilder = new StringBuilder();
            daysBuilder.append(hours / 24);
            daysBuilder.append(" days");
            return daysBuilder.toString();
        }
        int hoursThreshold = this.hoursMin;
        // Only 24 to 47 hours reach here, since 48 and above returned already; 30 hours gives
        // "30h".
        if (hours >= hoursThreshold && hours <= this.daysMin) {
            StringBuilder hoursBuilder = new StringBuilder();
            hoursBuilder.append(hours);
            hoursBuilder.append('h');
            return hoursBuilder.toString();
        }
        // Minutes and seconds come from the remainder within the hour and are zero-padded to two
        // digits. For 3725 seconds: hours 1, remainder 125, minutes 2, seconds 5, padded to "02"
        // and "05".
        long secondsInHour = secondsBetween % 3600;
        long minutes = secondsInHour / 60;
        long seconds = secondsInHour % 60;
        if (minutes > 9) {
            minutesText = String.valueOf(minutes);
        } else {
            StringBuilder minutesBuilder = new StringBuilder();
            minutesBuilder.append("0");
            minutesBuilder.append(minutes);
            minutesText = minutesBuilder.toString();
        }
        if (seconds > 9) {
            secondsText = String.valueOf(seconds);
        } else {
            StringBuilder secondsBuilder = new StringBuilder();
            secondsBuilder.append("0");
            secondsBuilder.append(seconds);
            secondsText = secondsBuilder.toString();
        }
        StringBuilder builder;
        // Hours are below 24 here, so the padded value is always two digits; 3725 seconds gives
        // "01:02:05".
        if (clockFormat) {
            String hoursText;
            if (hours > 9) {
                hoursText = String.valueOf(hours);
            } else {
                StringBuilder hoursTextBuilder = new StringBuilder();
                hoursTextBuilder.append("0");
                hoursTextBuilder.append(hours);
                hoursText = hoursTextBuilder.toString();
            }
            StringBuilder clockBuilder = new StringBuilder();
            clockBuilder.append(hoursText);
            clockBuilder.append(':');
            clockBuilder.append(minutesText);
            clockBuilder.append(':');
            clockBuilder.append(secondsText);
            return clockBuilder.toString();
        } else if (hours > 0) {
            if (withSeconds) {
                builder = new StringBuilder();
                builder.append(hours);
                builder.append("h ");
                builder.append(minutesText);
                builder.append("m ");
                builder.append(secondsText);
                builder.append('s');
                return builder.toString();
            } else if (spacedFormat) {
                StringBuilder spacedHoursBuilder = new StringBuilder();
                spacedHoursBuilder.append(hours);
                spacedHoursBuilder.append("h : ");
                spacedHoursBuilder.append(minutesText);
                spacedHoursBuilder.append('m');
                return spacedHoursBuilder.toString();
            } else {
                StringBuilder hoursMinutesBuilder = new StringBuilder();
                hoursMinutesBuilder.append(hours);
                hoursMinutesBuilder.append("h ");
                hoursMinutesBuilder.append(minutesText);
                hoursMinutesBuilder.append('m');
                return hoursMinutesBuilder.toString();
            }
        } else if (minutes <= 0) {
            StringBuilder secondsOnlyBuilder = new StringBuilder();
            secondsOnlyBuilder.append(secondsText);
            secondsOnlyBuilder.append('s');
            return secondsOnlyBuilder.toString();
        } else if (spacedFormat) {
            builder = new StringBuilder();
            builder.append(minutesText);
            builder.append("m : ");
            builder.append(secondsText);
            builder.append('s');
            return builder.toString();
        } else {
            StringBuilder minutesSecondsBuilder = new StringBuilder();
            minutesSecondsBuilder.append(minutesText);
            minutesSecondsBuilder.append("m ");
            minutesSecondsBuilder.append(secondsText);
            minutesSecondsBuilder.append('s');
            return minutesSecondsBuilder.toString();
        }
    }

    private static long secondsBetween(long endMillis, long startMillis) {
        // Whole seconds, truncated toward zero, and negative when the end lies before the start.
        return (endMillis - startMillis) / 1000;
    }
}
