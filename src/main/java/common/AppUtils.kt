package common

import android.content.pm.ApplicationInfo
import android.util.Patterns
import com.app.dream11.dream11.DreamApplication

/** Small checks on texts, URLs, versions and the build. */
object AppUtils {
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
