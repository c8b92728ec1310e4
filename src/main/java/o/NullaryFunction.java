/*
 * Kotlin function type whose invoke takes no arguments and returns an R.
 */
package o;

import kotlin.Function;

public interface NullaryFunction<R> extends Function<R> {
   R invoke();
}
