/*
 * On any error passed in, hides the owner's optional icons; nothing is logged.
 */
package shared

class AlneRenLiveIconsErrorHandler internal constructor(private val owner: AlneRenLiveIconsHandler) :
  (Throwable) -> Unit {
  override fun invoke(e: Throwable) = owner.hideOptionalIcons()
}
