package o

import kotlin.jvm.internal.Lambda

/**
 * Binds [fixedArg] as the 5th argument of [target] and forwards the other seven.
 */
class FixedArg5Of8Lambda(
        private val target: EightArgFunction,
        private val fixedArg: Any?
) : Lambda<Any?>(7), SevenArgFunction {

  /**
   * Seven parameters, matching the arity 7 given to Lambda.
   */
  override fun invoke(
          o1: Any?,
          o2: Any?,
          o3: Any?,
          o4: Any?,
          o5: Any?,
          o6: Any?,
          o7: Any?
  ): Any? {
    // o1..o4 keep their slots; o5..o7 shift one right into slots 6..8.
    return target.invoke(
            o1,
            o2,
            o3,
            o4,
            fixedArg,
            o5,
            o6,
            o7
    )
  }
}
