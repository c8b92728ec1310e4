package common

import java.util.UUID

/** Keys that pair a screen opened from native with the callback waiting for its result. */
object CallbackKeys {
  @JvmStatic
  fun generate(): String = UUID.randomUUID().toString()
}
