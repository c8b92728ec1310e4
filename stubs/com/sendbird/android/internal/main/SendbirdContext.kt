// Stand-in for the Sendbird Chat SDK's per-app context (SDK not served): what the tree's copies
// read from it, the application context, the session manager SendbirdChat set up at init, the
// queue API requests go through, the init parameters (local caching on or off), the user and the
// login answer's file-auth key.
package com.sendbird.android.internal.main

import android.content.Context
import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.network.commands.RequestQueue
import com.sendbird.android.internal.network.session.SessionManager
import com.sendbird.android.params.InitParams
import com.sendbird.android.user.User

class SendbirdContext(val applicationContext: Context) {
    internal lateinit var sessionManager: SessionManager
    val requestQueue = RequestQueue()
    internal lateinit var initParams: InitParams
    val useLocalCache: Boolean get() = initParams.useCaching
    /** Change logs of a collection with no messages start here: when this context was made. */
    val changelogBaseTs: Long = System.currentTimeMillis()
    val currentUser: User? get() = SendbirdChat.currentUser
    /** The file-auth key of the current session, from the login answer ("ekey"); files that require auth carry it. */
    internal var eKey: String? = null
    val isActive: Boolean get() = SendbirdChat.connectionState == com.sendbird.android.ConnectionState.OPEN
}
