package common

import android.os.Build
import android.os.Bundle
import java.io.Serializable

object AppUtils {
  /** Whether this build is the Play Store one (the proProd build is installed from the website). */
  @JvmField
  val IS_PLAY_STORE_BUILD: Boolean = false

  @JvmStatic
  fun isEmulator(): Boolean =
    Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("robolectric") ||
      Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
      Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk")

  /** The bundle's Serializable values by key (others are left out). */
  @JvmStatic
  fun bundleToMap(bundle: Bundle): Map<String, Serializable> {
    val map = HashMap<String, Serializable>()
    for (key in bundle.keySet()) {
      val value = bundle.get(key)
      if (value is Serializable) map[key] = value
    }
    return map
  }

  @JvmStatic
  fun isEmptyText(text: String?): Boolean = text == null || text.trim().isEmpty()
}
