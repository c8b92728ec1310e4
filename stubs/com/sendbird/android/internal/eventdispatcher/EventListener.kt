// Stand-in for the Sendbird Chat SDK's internal event listener (SDK not served): what receives
// the connection commands SendbirdChat dispatches.
package com.sendbird.android.internal.eventdispatcher

import com.sendbird.android.internal.network.commands.Command

interface EventListener {
    fun onEvent(command: Command, completionHandler: () -> Unit)
}
