/*
 * Adapts a fixed key lookup to ThrowingFunction: apply ignores its argument and returns the
 * resolver's result for the stored key.
 */
package app;

import o.ThrowingFunction;

public final class ResolveKeyFunction implements ThrowingFunction {
  public final KeyResolver resolver_;
  public final String key_;

  @Override public final Object apply(Object t) throws Exception {
    return resolver_.resolve(key_);
  }

  public ResolveKeyFunction(KeyResolver resolver, String s) {
    resolver_ = resolver;
    key_ = s;
  }
}
