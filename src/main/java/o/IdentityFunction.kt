package o

/**
 * Returns its argument unchanged.
 */
internal object IdentityFunction : Function1<Kind<*, *>, Kind<*, *>> {
  /**
   * Returns the same instance it was given, without copying.
   */
  override fun invoke(p1: Kind<*, *>): Kind<*, *> {
    return p1
  }
}
