package o

import kotlin.jvm.internal.Lambda

/**
 * Binds [fixedArg] as the 3rd argument of [target] and forwards the other two.
 */
class FixedArg3Of3Lambda(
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
    // o1 and o2 keep their slots; fixedArg goes last.
    return target.invoke(
            o1,
            o2,
            fixedArg
    )
  }
}
