// Stand-in for the Sendbird Chat SDK's message sync manager (SDK not served): only the fetch
// limit per sync step, which the tree's chunk syncs take as their default (the stand-in's value).
package com.sendbird.android.internal.message

class MessageSyncManagerImpl {
    companion object {
        const val messageSyncFetchLimit: Int = 100
    }
}
