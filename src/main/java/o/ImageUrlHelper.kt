package o

import android.content.Context

/** Turns image URLs from payloads into loadable ones: absolute http(s) URLs only. */
class ImageUrlHelper private constructor() {

    /** The URL when it is an absolute http(s) URL, else null. */
    fun resolve(url: String?): String? =
        url?.trim()?.takeIf { it.startsWith("https://") || it.startsWith("http://") }

    companion object {
        private val instance = ImageUrlHelper()

        @JvmStatic
        fun get(context: Context?): ImageUrlHelper = instance
    }
}
