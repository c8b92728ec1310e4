// Stand-in for the Sendbird Chat SDK's per-app main object (SDK not served): SendbirdChat holds one
// for the app id it was initialized with; the tree's SendbirdChatMainKt decides when init replaces
// it. No stats collector runs here, so a stat is never queued.
package com.sendbird.android.internal.main

import com.sendbird.android.params.InitParams

class SendbirdChatMain(val appId: String) {
    @JvmName("shouldBeReplacedWith\$sendbird_release")
    fun shouldBeReplacedWith(initParams: InitParams): Boolean = appId != initParams.appId

    fun appendStat(type: String, data: Map<String, Any>): Boolean = false
}
