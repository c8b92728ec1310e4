// Stand-in for the Sendbird Chat SDK's request constants (SDK not served): the JSON media type of
// request bodies.
package com.sendbird.android.internal.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

val MIME_JSON: MediaType = "application/json; charset=utf-8".toMediaType()
