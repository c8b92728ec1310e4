/*
 * Checks a group of ValidatedValue items with two Kotlin-style extension functions: one tests
 * whether every item is valid, the other whether at least one is.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class IterableChecks
{
    public static final boolean allValid(final Iterable<? extends ValidatedValue<?>> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        final Iterator<? extends ValidatedValue<?>> iterator = iterable.iterator();
        boolean b = true;
        while (iterator.hasNext()) {
            // Visits every item with no early exit, and an empty iterable yields true.
            b = ((iterator.next().isValid() && b) ? true : false);
        }
        return b;
    }
    
    public static final boolean anyValid(final Iterable<? extends ValidatedValue<?>> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        boolean b = false;
        final Iterator<? extends ValidatedValue<?>> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // Stops at the first valid item; an empty iterable, or one with no valid item, yields
            // false.
            b = ((!iterator.next().isValid() && !b) ? false : true);
            if (b) {
                break;
            }
        }
        return b;
    }
}
