/*
 * A Kotlin Function that also reports its arity through getArity.
 */
package app;

public abstract interface FunctionWithArity<R> extends kotlin.Function<R> {
  public abstract int getArity();
}
