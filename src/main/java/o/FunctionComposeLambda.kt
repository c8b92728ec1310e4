package o

import kotlin.jvm.internal.Lambda

/**
 * Lambda that applies [f] and then [thisCompose] to the result.
 */
public class FunctionComposeLambda<in A : Any?, out B : Any?, out C : Any?>(
  private val thisCompose: (B) -> C,
  private val f: (A) -> B
) : Lambda<C>(1), (A) -> C {
  /**
   * Right-to-left order: f runs first and thisCompose receives its output.
   */
  override fun invoke(p1: A): C = thisCompose(f(p1))
}
