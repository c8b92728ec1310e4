package o

import com.app.dream11.dream11.DreamApplication
import common.AppController
import common.AppDependencies
import java.security.MessageDigest

/** The app's build values that payment screens are opened with: version, site and the app's hash. */
class AppDefaults {
    fun getDeviceVersion(): String = AppDependencies.getInstance().getInitSettings().getVersionName()

    fun getSiteId(): String = AppController().getGameConfig()?.getWlsId().orEmpty()

    /** SHA-1 (hex) of "package###versionName###versionCode". */
    @Suppress("DEPRECATION")
    fun getAppSHA1(): String {
        val app = DreamApplication.getInstance()
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        val text = app.packageName + "###" + info.versionName + "###" + info.versionCode
        return MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
