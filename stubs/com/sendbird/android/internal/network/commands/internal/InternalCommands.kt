// Stand-in for the Sendbird Chat SDK's internal connection commands (SDK not served): the ones
// SendbirdChat dispatches to the session manager on connect and disconnect.
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.connection.LogoutReason

class AuthenticatingCommand(val userId: String, val authToken: String?) : Command
class AuthenticatedCommand(val sessionKey: String?, val services: List<Service>) : Command
class AuthApiFailedCommand(val error: SendbirdException) : Command
class LogoutCommand(val reason: LogoutReason) : Command
class ReconnectingCommand : Command
class InternalDisconnectedCommand : Command
object ExternalDisconnectedCommand : Command
