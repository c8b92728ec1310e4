package o

import kotlin.jvm.internal.Lambda

/**
 * Binds [fixedArg] as the 6th argument of [target] and forwards the other seven.
 */
class FixedArg6Of8Lambda(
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
    // o1..o5 keep their slots; o6 and o7 shift one right into slots 7 and 8.
    return target.invoke(
            o1,
            o2,
            o3,
            o4,
            o5,
            fixedArg,
            o6,
            o7
    )
  }
}
