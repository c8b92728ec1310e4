/*
 * Nine-argument function type: invoke takes P1 through P9 and returns R.
 */
package o;

import kotlin.Function;

public interface computeSettleDuration<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends Function<R> {
    R invoke(P1 p, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7, P8 p8, P9 p9);
}
