package o

import kotlin.jvm.internal.Lambda

/**
 * Lambda that applies [thisForwardCompose] to both arguments and then [f] to the result.
 */
public class ForwardComposeBinaryLambda<in A : Any?, in B : Any?, out C : Any?>(
  private val thisForwardCompose: (A, B) -> C,
  private val f: (C) -> Any?
) : Lambda<Any?>(2), (A, B) -> Any? {
  /**
   * Both arguments go to thisForwardCompose; f receives only its single result.
   */
  override fun invoke(p1: A, p2: B): Any? = f(thisForwardCompose(p1, p2))
}
