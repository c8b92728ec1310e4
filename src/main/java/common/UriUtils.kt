package common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/** Strings that name a content provider's uri rather than a file path; uri grants for a capture. */
object UriUtils {
    @JvmStatic
    fun hasItems(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    /** Makes [uri] the capture output of [intent] and lets the apps that answer it write there. */
    @JvmStatic
    fun grantUriPermissions(context: Context, intent: Intent, uri: Uri) {
        val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri).addFlags(flags)
        context.packageManager.queryIntentActivities(intent, 0)
            .forEach { context.grantUriPermission(it.activityInfo.packageName, uri, flags) }
    }

    @JvmStatic
    fun revokeUriPermissions(context: Context, uri: Uri) =
        context.revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

    @JvmStatic
    fun startsWithContentUri(path: String?): Boolean = path?.startsWith("content://") == true
}
