package o

import kotlin.jvm.internal.Lambda

/**
 * Lambda that applies [thisForwardCompose] and then [f] to the result.
 */
public class ForwardComposeLambda<in A : Any?, out B : Any?, out C : Any?>(
  private val thisForwardCompose: (A) -> B,
  private val f: (B) -> C
) : Lambda<C>(1), (A) -> C {
  /**
   * Left-to-right order: thisForwardCompose runs first and f receives its output.
   */
  override fun invoke(p1: A): C = f(thisForwardCompose(p1))
}
