/*
 * Wraps a Java Set in an Arrow SetK, inferring the element type.
 */
package o;

import arrow.core.SetK;
import java.util.Set;

public final class SetHelper {
    public static final <A> SetK<A> wrap(Set<? extends A> set) {
        return new SetK<>(set);
    }
}
