/*
 * On any error passed in, hides the owner's optional icons, then prints the stack trace.
 */
package shared

class AlneRenLiveIconsErrorLogger internal constructor(private val owner: AlneRenLiveIconsHandler) :
  (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    owner.hideOptionalIcons()
    e.printStackTrace()
  }
}
