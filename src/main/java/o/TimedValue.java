/*
 * Immutable pairing of a value with a time and its unit; equality and hashing cover all three, and
 * the value may be null.
 */
package o;
import io.reactivex.internal.functions.ObjectHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class TimedValue<T> {
    final T value;
    final long time;
    final TimeUnit unit;

    public TimedValue(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // A null unit throws NullPointerException with this message, so equals and hashCode can
        // rely on it.
        this.unit = ObjectHelper.requireNonNull(unit, "unit is null");
    }

    public T getValue() {
        return this.value;
    }

    public long getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TimedValue) {
            TimedValue timedValue = (TimedValue) obj;
            if (Intrinsics.areEqual(this.value, timedValue.value) && this.time == timedValue.time && Intrinsics.areEqual(this.unit, timedValue.unit)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        T t = this.value;
        int hashCode = t != null ? t.hashCode() : 0;
        long j = this.time;
        // With a null value and time 5, the result is (0 * 31 + (5 ^ 0)) * 31 + unit.hashCode() =
        // 155 + unit.hashCode().
        return ((hashCode * 31) + ((int) (j ^ (j >>> 31)))) * 31 + this.unit.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // For example Timed[time=5, unit=SECONDS, value=x].
        sb.append("Timed[time=");
        sb.append(this.time);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(", value=");
        sb.append(this.value);
        sb.append("]");
        return sb.toString();
    }
}
