// Stand-in for the Sendbird Chat SDK's string helpers (SDK not served): the path-parameter
// encoding the tree's requests call.
package com.sendbird.android.internal.utils

import java.net.URLEncoder

fun String.urlEncodeUtf8(): String = URLEncoder.encode(this, "UTF-8")
