package o

import kotlin.jvm.internal.Lambda

/**
 * Binds [fixedArg] as the 1st argument of [target] and forwards the other four.
 */
class FixedArg1Of5Lambda(
        private val target: FiveArgFunction,
        private val fixedArg: Any?
) : Lambda<Any?>(4), FourArgFunction {

  /**
   * Four parameters, matching the arity 4 given to Lambda; the two must change together.
   */
  override fun invoke(
          o1: Any?,
          o2: Any?,
          o3: Any?,
          o4: Any?
  ): Any? {
    // Every caller argument shifts one right: o1 lands in slot 2, o4 in slot 5.
    return target.invoke(
            fixedArg,
            o1,
            o2,
            o3,
            o4
    )
  }
}
