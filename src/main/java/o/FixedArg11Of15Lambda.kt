/*
 * Turns a fifteen-parameter target into a Function14 by storing one value at construction and
 * inserting it on every call. The Lambda superclass is given arity 14, which matches the fourteen
 * values callers supply.
 */
package o

import kotlin.jvm.internal.Lambda

/**
 * Binds [fixedArg] as the 11th argument of [target] and forwards the other fourteen.
 */
class FixedArg11Of15Lambda(
        private val target: FifteenArgFunction,
        private val fixedArg: Any?
) : Lambda<Any?>(14), Function14<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

  /**
   * Arguments are not checked or converted, and a null fixedArg is passed through as null.
   */
  override fun invoke(
          o1: Any?,
          o2: Any?,
          o3: Any?,
          o4: Any?,
          o5: Any?,
          o6: Any?,
          o7: Any?,
          o8: Any?,
          o9: Any?,
          o10: Any?,
          o11: Any?,
          o12: Any?,
          o13: Any?,
          o14: Any?
  ): Any? {
    // Example: invoke(a, b, c, d, e, f, g, h, i, j, k, l, m, n) calls target(a, …, j, fixedArg, k,
    // …, n); the target's result or exception reaches the caller unchanged.
    return target.invoke(
            o1,
            o2,
            o3,
            o4,
            o5,
            o6,
            o7,
            o8,
            o9,
            o10,
            fixedArg,
            o11,
            o12,
            o13,
            o14
    )
  }
}
