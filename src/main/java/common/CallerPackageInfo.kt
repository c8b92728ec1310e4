package common

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

/** The signing certificates of an installed package, each as Base64 of its SHA-256 digest. */
object CallerPackageInfo {
  @JvmStatic
  @Suppress("DEPRECATION")
  fun getValues(context: Context, packageName: String): ArrayList<String> {
    val signatures = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    val digest = MessageDigest.getInstance("SHA-256")
    return ArrayList((signatures ?: emptyArray()).map { Base64.encodeToString(digest.digest(it.toByteArray()), Base64.NO_WRAP) })
  }
}
