// Stand-in for the Sendbird Chat SDK's request constants (SDK not served): the JSON media type of
// request bodies, and a new request id (a random UUID) for a message the tree's MessageFactory creates.
package com.sendbird.android.internal.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

val MIME_JSON: MediaType = "application/json; charset=utf-8".toMediaType()

fun generateRequestId(): String = java.util.UUID.randomUUID().toString()
