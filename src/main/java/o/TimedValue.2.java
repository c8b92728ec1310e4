package o;

import java.util.concurrent.TimeUnit;

/**
 * Pairs a value with a timestamp. The unit is required, while the value may be null.
 */
public final class TimedValue {

   final Object value;
   final long time;
   final TimeUnit unit;

   /**
    * Builds an instance with a specified value and timestamp.
    *
    * @param value The value.
    * @param time The timestamp.
    * @param unit The time unit of the timestamp.
    */
   public TimedValue(Object value, long time, TimeUnit unit) {
      this.value = value;
      this.time = time;
      this.unit = ObjectChecks.checkNotNull(unit, "unit is null");
   }

   /**
    * The value.
    */
   public Object getValue() {
      return value;
   }

   /**
    * The timestamp.
    */
   public long getTime() {
      return time;
   }

   @Override public boolean equals(Object anObject) {
      if (anObject instanceof TimedValue) {
         TimedValue that = (TimedValue) anObject;
         // The unit takes part in equality, so 1000 milliseconds and 1 second are not equal.
         return ObjectChecks.equal(value, that.value)
               && time == that.time
               && ObjectChecks.equal(unit, that.unit);
      }
      return false;
   }

   @Override public int hashCode() {
      int result = (value != null ? value.hashCode() : 0);
      result = 31 * result + (int) (time ^ (time >>> 31));
      result = 31 * result + unit.hashCode();
      return result;
   }

   @Override public String toString() {
      return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
   }
}
