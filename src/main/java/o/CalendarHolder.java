/*
 * Keeps an optional instant and time zone and builds a new Calendar from them on every call.
 */
package o;

import java.util.Calendar;
import java.util.TimeZone;

class CalendarHolder {
  private static final CalendarHolder EMPTY = new CalendarHolder(null, null);

  private final Long timeMillis;

  private final TimeZone timeZone;

  private CalendarHolder(Long timeMillis, TimeZone timeZone) {
    this.timeMillis = timeMillis;
    this.timeZone = timeZone;
  }

  static CalendarHolder empty() {
    return EMPTY;
  }

  Calendar calendar() {
    return calendarIn(this.timeZone);
  }

  /**
   * A null zone gives the default zone and a null instant keeps the current time; the argument
   * replaces the stored zone.
   */
  Calendar calendarIn(TimeZone timeZone) {
    Calendar cal;
    if (timeZone == null) {
      cal = Calendar.getInstance();
    } else {
      cal = Calendar.getInstance(timeZone);
    }
    if (timeMillis != null) {
      cal.setTimeInMillis(timeMillis);
    }
    return cal;
  }
}
