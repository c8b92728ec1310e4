package o

import kotlin.jvm.internal.Lambda

/**
 * Binds [fixedArg] as the 7th argument of [target] and forwards the other nine.
 */
class FixedArg7Of10Lambda(
        private val target: TenArgFunction,
        private val fixedArg: Any?
) : Lambda<Any?>(9), NineArgFunction {

  /**
   * Nine parameters, matching the arity 9 given to Lambda; the two must change together.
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
          o9: Any?
  ): Any? {
    // o1..o6 keep their slots; o7..o9 shift one right into slots 8..10.
    return target.invoke(
            o1,
            o2,
            o3,
            o4,
            o5,
            o6,
            fixedArg,
            o7,
            o8,
            o9
    )
  }
}
