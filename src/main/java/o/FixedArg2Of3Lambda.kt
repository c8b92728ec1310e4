package o

import kotlin.jvm.internal.Lambda

/**
 * Binds [fixedArg] as the 2nd argument of [target] and forwards the other two.
 */
class FixedArg2Of3Lambda(
        private val target: ThreeArgFunction,
        private val fixedArg: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

  /**
   * Two parameters, matching the arity 2 given to Lambda.
   */
  override fun invoke(
          o1: Any?,
          o2: Any?
  ): Any? {
    // o1 keeps slot 1; o2 shifts into slot 3.
    return target.invoke(
            o1,
            fixedArg,
            o2
    )
  }
}
