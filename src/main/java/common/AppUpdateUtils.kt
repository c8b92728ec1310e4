package common

import android.content.pm.PackageManager
import android.os.Build
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.VersionUpdateModel
import java.io.Serializable

/** The update rules: compare the installed version with the init answer's update policy. */
object AppUpdateUtils {
  /** The installed version code. */
  @JvmStatic
  fun installedVersionCode(): Int {
    val context = DreamApplication.getInstance()
    return try {
      val info = context.packageManager.getPackageInfo(context.packageName, 0)
      if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    } catch (e: PackageManager.NameNotFoundException) {
      0
    }
  }

  /** Below the minimum supported version, or on a version listed as forced. */
  @JvmStatic
  fun isForceUpdateRequired(model: VersionUpdateModel?): Boolean {
    if (model == null) return false
    val installed = installedVersionCode()
    return model.getMinimumSupportedVersion() > installed || model.isVersionOverridenForForceUpdate(installed)
  }

  @JvmStatic
  fun isBelowMinVersion(model: VersionUpdateModel?): Boolean =
    model != null && model.getMinimumSupportedVersion() > installedVersionCode()

  /** The props of the JS AppUpdate route. */
  @JvmStatic
  fun buildUpdateParams(
    title: String?,
    subTitle: String?,
    image: String?,
    button: String?,
    from: String,
    forceEnabled: Boolean,
  ): Map<String, Serializable?> = hashMapOf(
    "title" to title,
    "subTitle" to subTitle,
    "image" to image,
    "button" to button,
    "from" to from,
    "forceEnabled" to forceEnabled,
  )
}
