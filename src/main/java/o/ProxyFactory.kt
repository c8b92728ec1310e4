package o

/**
 * Wraps its argument in a new `ICustomTabsCallback$Stub$Proxy`.
 */
internal object ProxyFactory : Function1<Any?, `ICustomTabsCallback$Stub$Proxy`<Any?>> {
  /**
   * Builds a new proxy on every call; nothing is cached.
   */
  override fun invoke(p1: Any?): `ICustomTabsCallback$Stub$Proxy`<Any?> {
    return `ICustomTabsCallback$Stub$Proxy`(p1)
  }
}
