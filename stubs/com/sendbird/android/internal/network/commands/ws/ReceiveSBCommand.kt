// Stand-in for the Sendbird Chat SDK's received socket command (SDK not served), written for the
// tree's MessageFactory: a command's type (whose name is a message's wire type for the message
// commands) and its JSON payload. The stand-in has no socket: nothing receives one.
package com.sendbird.android.internal.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.Command

/** The kinds of received command that carry a message: user, file and admin messages. */
enum class CommandType { MESG, FILE, ADMM }

open class ReceiveSBCommand(val commandType: CommandType, json: JsonObject) : Command {
    @get:JvmName("getJson\$sendbird_release")
    internal val json: JsonObject = json
}
