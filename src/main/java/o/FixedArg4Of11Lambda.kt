/*
 * Makes an eleven-parameter target callable as a TenArgFunction by inserting a stored value. The
 * Lambda arity of 10 matches the ten parameters of invoke.
 */
package o

import kotlin.jvm.internal.Lambda

/**
 * Binds [fixedArg] as the 4th argument of [target] and forwards the other ten.
 */
class FixedArg4Of11Lambda(
        private val target: ElevenArgFunction,
        private val fixedArg: Any?
) : Lambda<Any?>(10), TenArgFunction {

  /**
   * No argument is checked; nulls pass through as given.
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
          o10: Any?
  ): Any? {
    // Example: invoke(a, …, j) calls target(a, b, c, fixedArg, d, …, j) and returns its result
    // unchanged.
    return target.invoke(
            o1,
            o2,
            o3,
            fixedArg,
            o4,
            o5,
            o6,
            o7,
            o8,
            o9,
            o10
    )
  }
}
