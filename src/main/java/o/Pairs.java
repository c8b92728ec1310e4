/*
 * Builds a `kotlin.Pair` from two values.
 */
package o;

public final class Pairs {
    public static final <A, B> kotlin.Pair<A, B> of(A first, B second) {
        return new kotlin.Pair<>(first, second);
    }
}
