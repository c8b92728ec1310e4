package o

import kotlin.jvm.internal.Lambda
import o.`ICustomTabsCallback$Stub$Proxy` as IdentityWrapper

// Wraps the result of the captured function.
internal class FlatTraversableValues2(private val f: (Any?) -> Any?) : Lambda<IdentityWrapper<Any?>>(1), (Any?) -> IdentityWrapper<Any?> {
  /**
   * f runs once per call, and its result is wrapped even when null.
   */
  override fun invoke(value: Any?) = IdentityWrapper(f(value))
}
