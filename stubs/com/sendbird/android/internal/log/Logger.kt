// Stand-in for the Sendbird Chat SDK's internal logger (SDK not served): the members the tree's
// copies call, written to android.util.Log under the tag "Sendbird".
package com.sendbird.android.internal.log

import android.util.Log

object Logger {
    @JvmStatic
    fun dev(message: String, vararg args: Any?) {
        Log.v("Sendbird", message)
    }

    @JvmStatic
    fun dev(t: Throwable) {
        Log.v("Sendbird", t.toString(), t)
    }

    @JvmStatic
    fun devt(tag: PredefinedTag, message: String) {
        Log.v("Sendbird", "[$tag] $message")
    }

    @JvmStatic
    fun d(message: String) {
        Log.d("Sendbird", message)
    }

    @JvmStatic
    fun i(message: String) {
        Log.i("Sendbird", message)
    }

    @JvmStatic
    fun w(message: String?) {
        Log.w("Sendbird", message ?: "")
    }

    @JvmStatic
    fun w(t: Throwable) {
        Log.w("Sendbird", t)
    }

    @JvmStatic
    fun e(message: String, t: Throwable?) {
        Log.e("Sendbird", message, t)
    }
}
