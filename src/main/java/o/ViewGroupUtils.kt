/*
 * Derives a key and value once at construction from an optionally prefixed API key.
 */
package o

class ViewGroupUtils(
  private val apiKey: String,
  private val omitPrefix: Boolean = false,
  inspectSupportHeader: Boolean = false
) {

  var derivedKey = ""
    private set


  var derivedValue = ""
    private set

  init {
    PrefixedKeyPair(buildPrefix()).apply {
      derivedKey = key()
      derivedValue = value()
      if (inspectSupportHeader && derivedValue.isNotEmpty()) {
        SupportHeaderInspector.inspect(derivedValue)
      }
    }
  }


  /**
   * For apiKey "abc" with omitPrefix false this gives "abc_".
   */
  private fun buildPrefix() = if (omitPrefix) "" else apiKey + '_'
}
