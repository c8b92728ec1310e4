package o

/**
 * Returns its argument unchanged.
 */
internal object IdentityFunction : Function1<extraCallbackWithResult, extraCallbackWithResult> {
  /**
   * Returns the same instance it was given, without copying.
   */
  override fun invoke(p1: extraCallbackWithResult): extraCallbackWithResult {
    return p1
  }
}
