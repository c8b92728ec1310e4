package o

import kotlin.jvm.internal.Lambda

/**
 * Binds [fixedArg] as the 2nd argument of [target] and forwards the other eight.
 */
class FixedArg2Of9Lambda(
        private val target: NineArgFunction,
        private val fixedArg: Any?
) : Lambda<Any?>(8), EightArgFunction {

  /**
   * Eight parameters, matching the arity 8 given to Lambda.
   */
  override fun invoke(
          o1: Any?,
          o2: Any?,
          o3: Any?,
          o4: Any?,
          o5: Any?,
          o6: Any?,
          o7: Any?,
          o8: Any?
  ): Any? {
    // o1 keeps slot 1; o2..o8 shift one right into slots 3..9.
    return target.invoke(
            o1,
            fixedArg,
            o2,
            o3,
            o4,
            o5,
            o6,
            o7,
            o8
    )
  }
}
