// Stand-in for the Sendbird Chat SDK's callback-thread helper (SDK not served): app callbacks run
// on the main thread (the SDK's default thread option), at once when already there.
package com.sendbird.android.internal.utils

import android.os.Handler
import android.os.Looper

internal fun <T> runOnThreadOption(handler: T?, block: (T) -> Unit) {
    if (handler == null) return
    val main = Looper.getMainLooper()
    if (Looper.myLooper() == main) block(handler) else Handler(main).post { block(handler) }
}
