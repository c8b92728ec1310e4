package o

import kotlin.jvm.internal.Lambda

/**
 * Lambda that calls [thisForwardCompose] and then applies [f] to the result.
 */
public class ForwardComposeNullaryLambda<out B : Any?, out C : Any?>(
  private val thisForwardCompose: () -> B,
  private val f: (B) -> C
) : Lambda<C>(0), () -> C {
  /**
   * thisForwardCompose is called again on every invoke; no result is kept between calls.
   */
  override fun invoke(): C = f(thisForwardCompose())
}
