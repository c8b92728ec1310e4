/*
 * Declares a three-argument invoke returning R, typed as kotlin.Function<R>.
 */
package o;

import kotlin.Function;

public interface computeAxisDuration<P1, P2, P3, R> extends Function<R> {
    R invoke(P1 p, P2 p2, P3 p3);
}
