package common

import java.io.Serializable

/** Params of the RN PreLogin route opened after a logout: the screen starts afresh. */
object PreLoginArgs {
  @JvmStatic
  fun create(): Map<String, Serializable?> = hashMapOf("isLoggedOut" to true)
}
