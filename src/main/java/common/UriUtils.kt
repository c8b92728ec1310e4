package common

/** Strings that name a content provider's uri rather than a file path. */
object UriUtils {
    @JvmStatic
    fun startsWithContentUri(path: String?): Boolean = path?.startsWith("content://") == true
}
