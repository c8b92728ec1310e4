/*
 * One-argument function type mapping a P1 to an R.
 */
package o;

import kotlin.Function;

public interface Transformer<P1, R> extends Function<R> {

  R invoke(P1 p1);
}
