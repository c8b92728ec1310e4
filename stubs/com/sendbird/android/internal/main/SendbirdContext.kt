// Stand-in for the Sendbird Chat SDK's per-app context (SDK not served): what the tree's copies
// read from it, the application context, the session manager SendbirdChat set up at init and the
// queue API requests go through.
package com.sendbird.android.internal.main

import android.content.Context
import com.sendbird.android.internal.network.commands.RequestQueue
import com.sendbird.android.internal.network.session.SessionManager

class SendbirdContext(val applicationContext: Context) {
    internal lateinit var sessionManager: SessionManager
    val requestQueue = RequestQueue()
}
