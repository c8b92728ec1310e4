// Stand-in: the file types of the app's downloader module (com.garmeza.feature.downloader, not
// served; only its data-binding mapper is in the tree). Only the type the code names is here.
package com.garmeza.feature.downloader

enum class FileType(val mimeType: String) {
    /** An installable app package (the APK self-update). */
    INSTALL("application/vnd.android.package-archive"),
}
