// Stand-in for the Sendbird Chat SDK's hash helper (SDK not served): what the tree's
// UploadedFileInfo calls. The hash of the given values, in order (as java.util.Arrays.hashCode).
package com.sendbird.android.internal.utils

object HashUtils {
    @JvmStatic
    fun generateHashCode(vararg values: Any?): Int = values.contentHashCode()
}
