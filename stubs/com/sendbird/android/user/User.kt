// Stand-in for the Sendbird Chat SDK's users and members (SDK not served).
package com.sendbird.android.user

import com.sendbird.android.channel.Role
import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import org.json.JSONObject

open class User(val userId: String) {
    /** A user from the login answer's JSON (the tree's LoginInfo reads it so). */
    constructor(context: SendbirdContext, json: JsonObject) : this(json.get("user_id").asString) {
        nickname = json.get("nickname")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        profileUrl = json.get("profile_url")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    }

    var nickname: String = ""
    var profileUrl: String = ""
    val metaData: MutableMap<String, String> = LinkedHashMap()
    var isActive: Boolean = true

    internal fun copyInto(other: User): User {
        other.nickname = nickname
        other.profileUrl = profileUrl
        other.metaData.putAll(metaData)
        other.isActive = isActive
        return other
    }

    internal open fun toJson(): JSONObject = JSONObject().put("user_id", userId).put("nickname", nickname)
        .put("profile_url", profileUrl).put("metadata", JSONObject(metaData as Map<*, *>))

    companion object {
        /** Rebuilds a user from [User.serialize]'s form (the SDK's: JSON, Base64, index-XORed). */
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): User? =
            com.sendbird.android.internalDecode(data)?.let { fromJson(it) }

        internal fun fromJson(json: JSONObject): User? {
            val id = json.optString("user_id", "").ifEmpty { json.optString("guest_id", "") }
            if (id.isEmpty()) return null
            val user = User(id)
            user.nickname = json.optString("nickname", "")
            user.profileUrl = json.optString("profile_url", "")
            json.optJSONObject("metadata")?.let { m -> m.keys().forEach { user.metaData[it] = m.optString(it) } }
            return user
        }
    }
}

/** A message's sender (the user as the message carries it). */
class Sender(userId: String) : User(userId) {
    /** The sender's role in the message's channel. */
    var role: Role = Role.NONE
        internal set

    companion object {
        /** [user] as the sender of a message in a channel where it has [role] (no user: none). */
        @JvmName("toSender\$sendbird_release")
        internal fun toSender(user: User?, role: Role): Sender? =
            user?.let { (it.copyInto(Sender(it.userId)) as Sender).also { s -> s.role = role } }
    }
}

enum class MemberState { NONE, JOINED, INVITED, LEFT }

enum class MutedState { UNMUTED, MUTED }

class Member(userId: String) : User(userId) {
    var memberState: MemberState = MemberState.JOINED
    var role: Role = Role.NONE
    var isMuted: Boolean = false
}

/** A restriction of the current user (a mute) and the time it has left, in ms. */
class RestrictionInfo(val description: String?, val endAt: Long, val remainingDuration: Long)

class RestrictedUser(userId: String, val description: String?, val endAt: Long) : User(userId)
