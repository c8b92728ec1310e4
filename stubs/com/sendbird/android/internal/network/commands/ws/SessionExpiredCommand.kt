// Stand-in for the Sendbird Chat SDK's session-expired socket command (SDK not served).
package com.sendbird.android.internal.network.commands.ws

import com.sendbird.android.internal.network.commands.Command

class SessionExpiredCommand(val reason: Int) : Command
