package common

import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import com.app.dream11.dream11.DreamApplication
import java.io.Serializable

/** Small checks on texts, URLs, versions, bundles and the build. */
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

  @JvmStatic
  fun isNullOrEmpty(text: String?): Boolean = text == null || text.isEmpty()

  @JvmStatic
  fun isUrl(text: String?): Boolean = text != null && Patterns.WEB_URL.matcher(text).matches()

  /** A bound of -1 is open: -1..-1 takes every version. */
  @JvmStatic
  fun isVersionInRange(version: Int, minVersion: Int, maxVersion: Int): Boolean =
    (minVersion == -1 || version >= minVersion) && (maxVersion == -1 || version <= maxVersion)

  @JvmStatic
  fun isDebugBuild(): Boolean {
    val app = DreamApplication.getInstance() ?: return false
    return app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
  }
}
