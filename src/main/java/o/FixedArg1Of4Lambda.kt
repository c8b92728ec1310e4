package o

import kotlin.jvm.internal.Lambda

/**
 * Binds [fixedArg] as the 1st argument of [target] and forwards the other three.
 */
class FixedArg1Of4Lambda(
        private val target: FourArgFunction,
        private val fixedArg: Any?
) : Lambda<Any?>(3), ThreeArgFunction {

  /**
   * Three parameters, matching the arity 3 given to Lambda.
   */
  override fun invoke(
          o1: Any?,
          o2: Any?,
          o3: Any?
  ): Any? {
    // Every caller argument shifts one right: o1..o3 land in slots 2..4.
    return target.invoke(
            fixedArg,
            o1,
            o2,
            o3
    )
  }
}
