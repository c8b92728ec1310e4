/*
 * Value object for a duration split into days, hours, minutes and seconds. It can report hours or
 * minutes with the larger units folded in, depending on which units a b_2 set shows, and it
 * renders a "d/hh:mm:ss" text.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.fentavio.storyly.util.formatter.b_2;

import java.util.Set;

public final class DurationParts {
  public final long days;
  public final long hours;
  public final long minutes;
  public final long seconds;

  public DurationParts() {
    // Mask 15 sets all four bits, so every part is zero.
    this(0L, 0L, 0L, 0L, 15);
  }

  public final long totalHours(Set<? extends b_2> set) {
    Intrinsics.checkNotNullParameter(set, "formats");
    long dayCount = this.days;
    long hourCount = this.hours;
    // When DAY is shown, days are displayed separately and only hours are returned; otherwise days
    // are folded in: 1 day 2 hours gives 26.
    return set.contains(b_2.DAY) ? hourCount : hourCount + (dayCount * 24);
  }

  public final long totalMinutes(Set<? extends b_2> set) {
    Intrinsics.checkNotNullParameter(set, "formats");
    long m = this.minutes;
    if (set.contains(b_2.HOUR)) {
      return m;
    }
    long h = m + (this.hours * 60);
    // For 1 day 2 hours 3 minutes, a set containing HOUR gives 3, a set containing DAY but not
    // HOUR gives 123, and an empty set gives 1563.
    return set.contains(b_2.DAY) ? h : h + (this.days * 24 * 60);
  }

  public final String toFormattedString() {
    // The day prefix appears only for a positive day count: parts 1,2,3,4 give "1/02:03:04" and
    // parts 0,2,3,4 give "02:03:04".
    String d = this.days > 0 ? this.days + "/" : "";
    return d + PaddedNumber.pad(this.hours) + ":" + PaddedNumber.pad(this.minutes) + ":" + PaddedNumber.pad(
        this.seconds);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DurationParts)) {
      return false;
    }
    DurationParts other = (DurationParts) obj;
    if (this.days == other.days && this.hours == other.hours && this.minutes == other.minutes && this.seconds == other.seconds) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the four parts with the usual multiplier of 31, so values that compare equal always
    // share a hash.
    return (((((Long.hashCode(this.days) * 31) + Long.hashCode(this.hours)) * 31) + Long.hashCode(this.minutes)) * 31) + Long.hashCode(this.seconds);
  }

  @Override
  public String toString() {
    return "DateTimeField(day=" + this.days + ", hour=" + this.hours + ", minute=" + this.minutes + ", second=" + this.seconds + ')';
  }

  public DurationParts(long days, long hours, long minutes, long seconds) {
    this.days = days;
    this.hours = hours;
    this.minutes = minutes;
    this.seconds = seconds;
  }

  // Bits of the mask mark the parts that fall back to zero.
  public DurationParts(long days, long hours, long minutes, long seconds, int i) {
    // For example, mask 2 zeroes only the hours and mask 0 keeps every argument.
    this((i & 1) != 0 ? 0L : days, (i & 2) != 0 ? 0L : hours, (i & 4) != 0 ? 0L : minutes, (i & 8) == 0 ? seconds : 0L);
  }
}
