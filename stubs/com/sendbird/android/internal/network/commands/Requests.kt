// Stand-in for the Sendbird Chat SDK's API request types (SDK not served): what the tree's
// request copies implement (GET, POST, PUT), with the SDK's defaults, and the queue that sends them (its answer as a future, or to a handler as a JSON object, for the tree's PinnedMessageListQuery). The queue
// answers from the stand-in store (SendbirdChat.answer), in the process, by method and path.
package com.sendbird.android.internal.network.commands

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.user.User
import okhttp3.RequestBody
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

interface ApiRequest {
    val url: String
    val isCurrentUserRequired: Boolean
    val isSessionKeyRequired: Boolean
    val autoRefreshSession: Boolean
    val waitUntilConnected: Boolean
    val logEnabled: Boolean
    val okHttpType: OkHttpType
    val customHeader: Map<String, String>?
    val currentUser: User?
    val isAckRequired: Boolean
}

@JvmDefaultWithCompatibility
interface PostRequest : ApiRequest {
    val requestBody: RequestBody
    override val isCurrentUserRequired: Boolean get() = false
    override val isSessionKeyRequired: Boolean get() = true
    override val autoRefreshSession: Boolean get() = true
    override val waitUntilConnected: Boolean get() = false
    override val logEnabled: Boolean get() = true
    override val okHttpType: OkHttpType get() = OkHttpType.DEFAULT
    override val customHeader: Map<String, String>? get() = null
    override val currentUser: User? get() = SendbirdChat.currentUser
    override val isAckRequired: Boolean get() = false
}

@JvmDefaultWithCompatibility
interface PutRequest : ApiRequest {
    val requestBody: RequestBody
    override val isCurrentUserRequired: Boolean get() = false
    override val isSessionKeyRequired: Boolean get() = true
    override val autoRefreshSession: Boolean get() = true
    override val waitUntilConnected: Boolean get() = false
    override val logEnabled: Boolean get() = true
    override val okHttpType: OkHttpType get() = OkHttpType.DEFAULT
    override val customHeader: Map<String, String>? get() = null
    override val currentUser: User? get() = SendbirdChat.currentUser
    override val isAckRequired: Boolean get() = false
}

@JvmDefaultWithCompatibility
interface GetRequest : ApiRequest {
    val params: Map<String, String> get() = emptyMap()
    val paramsWithListValue: Map<String, Collection<String>> get() = emptyMap()
    override val isCurrentUserRequired: Boolean get() = false
    override val isSessionKeyRequired: Boolean get() = true
    override val autoRefreshSession: Boolean get() = true
    override val waitUntilConnected: Boolean get() = false
    override val logEnabled: Boolean get() = true
    override val okHttpType: OkHttpType get() = OkHttpType.DEFAULT
    override val customHeader: Map<String, String>? get() = null
    override val currentUser: User? get() = SendbirdChat.currentUser
    override val isAckRequired: Boolean get() = false
}

class RequestQueue {
    fun send(request: ApiRequest): Future<Response<JsonElement>> =
        CompletableFuture.completedFuture(SendbirdChat.answer(request))

    /** Sends [request] and hands [handler] the answer's JSON object (an answer that is not one is malformed). */
    fun send(request: ApiRequest, handler: (Response<JsonObject>) -> Unit) {
        val answer = when (val response = SendbirdChat.answer(request)) {
            is Response.Success -> if (response.value.isJsonObject) Response.Success(response.value.asJsonObject)
                else Response.Failure(SendbirdException("Malformed answer.", SendbirdException.ERR_MALFORMED_DATA))
            is Response.Failure -> response
        }
        handler(answer)
    }
}
