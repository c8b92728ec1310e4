/*
 * Argument checks plus a shared equality predicate. checkPositive passes positive ints through and
 * otherwise throws IllegalArgumentException.
 */
package o;
import io.reactivex.functions.BiPredicate;

import java.util.Objects;

public final class Preconditions {
    static {
        new EqualityChecker();
    }

    public static int checkPositive(int value, String name) {
        if (value > 0) {
            return value;
        }
        // Zero and negative values both fail. For example, checkPositive(0, "count") throws with
        // the message "count > 0 required but it was 0".
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append(" > 0 required but it was ");
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    static final class EqualityChecker implements BiPredicate<Object, Object> {
        EqualityChecker() {
        }

        @Override // o.PairPredicate
        public final boolean test(Object first, Object second) {
            // Null-safe: two nulls are equal, and a null against a non-null is not.
            return Objects.equals(first, second);
        }
    }
}
