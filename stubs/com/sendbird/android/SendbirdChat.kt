// Stand-in for the Sendbird Chat SDK (com.sendbird.android:sendbird-chat, not served): the
// members the app calls, backed by an in-process store of users, channels, members, messages and
// reactions that lives as long as the process (one "application" per app id).
package com.sendbird.android

import android.os.Handler
import android.os.Looper
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.handler.PushRequestCompleteHandler
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.network.commands.PutRequest
import com.sendbird.android.internal.network.commands.api.auth.AuthenticateRequest
import com.sendbird.android.internal.network.commands.internal.AuthApiFailedCommand
import com.sendbird.android.internal.utils.Response
import java.net.URLDecoder
import com.google.gson.JsonObject
import com.sendbird.android.internal.auth.LoginInfo
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.network.session.SessionKeyInfo
import com.sendbird.android.internal.network.session.SessionManagerImpl
import com.sendbird.android.internal.main.SendbirdChatMainKt
import com.sendbird.android.internal.pref.AppLifecyclePrefs
import com.sendbird.android.internal.pref.DeviceTokenCachePrefs
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.push.PushTokenType
import com.sendbird.android.user.User

enum class ConnectionState { CONNECTING, OPEN, CLOSED }

object SendbirdChat {
    /** The stand-in's "server": everything one app id holds. */
    internal val users = LinkedHashMap<String, User>()
    internal val channels = LinkedHashMap<String, GroupChannel>()
    internal val pushTokens = HashMap<String, MutableSet<String>>()
    internal val accessTokens = HashMap<String, String>()
    private val connectionHandlers = LinkedHashMap<String, ConnectionHandler>()
    private val channelHandlers = LinkedHashMap<String, BaseChannelHandler>()
    private var messageIds = 0L
    private var appId: String? = null
    private var useCaching = false
    private var main: SendbirdChatMain? = null
    internal val sendbirdChatMain: SendbirdChatMain
        get() = main ?: throw SendbirdException("SendbirdChat instance hasn't been initialized.", SendbirdException.ERR_CONNECTION_REQUIRED)
    /** The SDK context and its session manager (the tree's SessionManagerImpl), set by [init]. */
    internal var context: SendbirdContext? = null
        private set
    private var sessionManager: SessionManagerImpl? = null
    /** The channel manager the tree's chunk syncs write the store's channels through. */
    internal val channelManager = com.sendbird.android.internal.channel.ChannelManager()
    /** The session key the store last issued per user. */
    internal val sessionKeys = HashMap<String, String>()
    /** The device's token cache (the tree's DeviceTokenCachePrefs), set by [init]. */
    private var tokenCache: DeviceTokenCachePrefs? = null

    /** The SDK version this stand-in answers as, and the device's OS version (the SDK's user agent). */
    const val sdkVersion: String = "4.16.0"
    @JvmStatic
    val osVersion: String get() = android.os.Build.VERSION.RELEASE

    @JvmStatic
    var isInitialized: Boolean = false
        private set

    @JvmStatic
    var currentUser: User? = null
        private set

    @JvmStatic
    var connectionState: ConnectionState = ConnectionState.CLOSED
        private set

    @JvmStatic
    fun init(params: InitParams, handler: InitResultHandler) {
        if (params.appId.isBlank()) {
            handler.onInitFailed(SendbirdException("App id is empty.", SendbirdException.ERR_INVALID_INITIALIZATION))
            return
        }
        // Another app id replaces the main object and everything the previous app held.
        if (SendbirdChatMainKt.shouldCreateNewMain(main, params)) {
            if (main != null) clearStore()
            main = SendbirdChatMain(params.appId)
        }
        appId = params.appId
        useCaching = params.useCaching
        // As the SDK does: the app id and this device's registered push tokens are kept in preferences.
        if (AppLifecyclePrefs.INSTANCE.init(params.context)) AppLifecyclePrefs.INSTANCE.putString("KEY_CURRENT_APPID", params.appId)
        tokenCache = DeviceTokenCachePrefs(params.context)
        val appContext = params.context.applicationContext ?: params.context
        if (context?.applicationContext !== appContext) {
            context = SendbirdContext(appContext).also {
                sessionManager = SessionManagerImpl(it)
                it.sessionManager = sessionManager!!
            }
        }
        context!!.initParams = params
        isInitialized = true
        // As the SDK does, the result arrives on the looper after init returns.
        post { handler.onInitSucceed() }
    }

    /**
     * Logs [userId] in. A user met for the first time is created; a known user with an access
     * token must present it.
     */
    @JvmStatic
    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) {
        if (!isInitialized) {
            handler?.onConnected(null, SendbirdException("SendbirdChat instance hasn't been initialized.", SendbirdException.ERR_CONNECTION_REQUIRED))
            return
        }
        // As the SDK does: the session starts with the token; the login request (the tree's
        // AuthenticateRequest) answers with the user and the session key.
        send(AuthenticatingCommand(userId, accessToken))
        val request = AuthenticateRequest(userId, appId!!, accessToken, false, listOf(Service.Chat), useCaching, "")
        val response = context!!.requestQueue.send(request).get()
        if (response is Response.Failure) {
            send(AuthApiFailedCommand(response.e))
            handler?.onConnected(null, response.e)
            return
        }
        val login = LoginInfo(context!!, (response as Response.Success).value.asJsonObject)
        context!!.eKey = login.eKey
        send(AuthenticatedCommand(login.sessionKey, login.services))
        val user = userOf(userId)
        connectionState = ConnectionState.OPEN
        currentUser = user
        handler?.onConnected(user, null)
        connectionHandlers.values.toList().forEach { it.onConnected(userId) }
    }

    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        val user = currentUser
        currentUser = null
        // A logout ends the session and wipes its saved keys; a socket-only disconnect keeps them.
        send(LogoutCommand(LogoutReason.NORMAL))
        closeSocket(user, handler)
    }

    @JvmStatic
    fun disconnectWebSocket(handler: DisconnectHandler?) {
        send(ExternalDisconnectedCommand)
        closeSocket(currentUser, handler)
    }

    private fun send(command: Command) {
        sessionManager?.onEvent(command) {}
    }

    /** The session key of the logged-in user's current session, if any. */
    internal val sessionKey: String? get() = sessionManager?.sessionKey

    /** The login answer the store gives: the user, a new session key and the services it covers. */
    private fun loginJson(user: User): JsonObject = JsonObject().apply {
        addProperty("user_id", user.userId)
        addProperty("nickname", user.nickname)
        addProperty("profile_url", user.profileUrl)
        addProperty("key", newSessionKey(user.userId))
        add("services", JsonArray().apply { add(Service.Chat.value) })
    }

    private fun newSessionKey(userId: String): String =
        java.util.UUID.randomUUID().toString().replace("-", "").also { sessionKeys[userId] = it }

    /**
     * The store's answer to an API request, by path: a login (the user's access token, when one is
     * known, must be the Access-Token header), a channel's mark-as-read and a group channel.
     */
    internal fun answer(request: ApiRequest): Response<JsonElement> {
        LOGIN.matchEntire(request.url)?.let { m ->
            val userId = URLDecoder.decode(m.groupValues[1], "UTF-8")
            val token = request.customHeader?.get("Access-Token")
            val known = accessTokens[userId]
            if (known != null && known != token) {
                return Response.Failure(SendbirdException("Invalid access token.", SendbirdException.ERR_INVALID_ACCESS_TOKEN))
            }
            if (known == null && token != null) accessTokens[userId] = token
            return Response.Success(loginJson(userOf(userId)))
        }
        MARK_AS_READ.matchEntire(request.url)?.let { m ->
            val channel = channels[URLDecoder.decode(m.groupValues[1], "UTF-8")]
                ?: return Response.Failure(SendbirdException("Channel not found.", SendbirdException.ERR_NOT_FOUND))
            val body = okio.Buffer().also { (request as PutRequest).requestBody.writeTo(it) }.readUtf8()
            val userId = JsonParser.parseString(body).asJsonObject.get("user_id")?.asString
                ?: return Response.Failure(SendbirdException("user_id is required.", SendbirdException.ERR_INVALID_PARAMETER))
            channel.readAt[userId] = System.currentTimeMillis()
            return Response.Success(JsonObject())
        }
        GROUP_CHANNEL.matchEntire(request.url)?.let { m ->
            val channel = channels[URLDecoder.decode(m.groupValues[1], "UTF-8")]
                ?: return Response.Failure(SendbirdException("Channel not found.", SendbirdException.ERR_NOT_FOUND))
            return Response.Success(JsonParser.parseString(channel.toJson().toString()))
        }
        return Response.Failure(SendbirdException("Unknown request: ${request.url}", SendbirdException.ERR_REQUEST_FAILED))
    }

    private val LOGIN = Regex("/v3/users/([^/]+)/login")
    private val MARK_AS_READ = Regex("/v3/group_channels/([^/]+)/messages/mark_as_read")
    private val GROUP_CHANNEL = Regex("/v3(?:/sdk)?/group_channels/([^/]+)")

    /**
     * The store's group channel change logs for [query]'s channels since the [token]'s time: those
     * with a message after it (the store deletes no channel); the next token is now.
     */
    internal fun channelChangeLogs(query: com.sendbird.android.channel.query.GroupChannelListQuery, token: String?): JsonObject {
        val since = token?.toLongOrNull() ?: 0L
        val now = System.currentTimeMillis()
        val updated = JsonArray()
        query.matching().filter { (it.lastMessage?.createdAt ?: 0L) > since }
            .forEach { updated.add(JsonParser.parseString(it.toJson().toString())) }
        return JsonObject().apply {
            add("updated", updated)
            add("deleted", JsonArray())
            addProperty("has_more", false)
            addProperty("next", now.toString())
            addProperty("ts", now)
        }
    }

    /** A refreshed key for the logged-in user, when [authToken] is still the user's token. */
    internal fun issueSessionKey(authToken: String?): SessionKeyInfo {
        val user = currentUser ?: throw SendbirdException("Connection must be made.", SendbirdException.ERR_CONNECTION_REQUIRED)
        val known = accessTokens[user.userId]
        if (known != null && known != authToken) throw SendbirdException("Invalid access token.", SendbirdException.ERR_INVALID_ACCESS_TOKEN)
        return SessionKeyInfo(newSessionKey(user.userId), listOf(Service.Chat))
    }

    private fun closeSocket(user: User?, handler: DisconnectHandler?) {
        connectionState = ConnectionState.CLOSED
        handler?.onDisconnected()
        if (user != null) connectionHandlers.values.toList().forEach { it.onDisconnected(user.userId) }
    }

    @JvmStatic
    fun addConnectionHandler(identifier: String, handler: ConnectionHandler) {
        connectionHandlers[identifier] = handler
    }

    @JvmStatic
    fun removeConnectionHandler(identifier: String): ConnectionHandler? = connectionHandlers.remove(identifier)

    @JvmStatic
    fun addChannelHandler(identifier: String, handler: BaseChannelHandler) {
        channelHandlers[identifier] = handler
    }

    @JvmStatic
    fun removeChannelHandler(identifier: String): BaseChannelHandler? = channelHandlers.remove(identifier)

    @JvmStatic
    fun registerPushToken(token: String, unique: Boolean, handler: PushRequestCompleteHandler?) {
        val user = currentUser
        if (user == null || connectionState != ConnectionState.OPEN) {
            handler?.onComplete(PushTokenRegistrationStatus.PENDING, null)
            return
        }
        val tokens = pushTokens.getOrPut(user.userId) { LinkedHashSet() }
        if (unique) tokens.clear()
        tokens.add(token)
        tokenCache?.`appendDeviceTokens$sendbird_release`(PushTokenType.FCM, listOf(token))
        handler?.onComplete(PushTokenRegistrationStatus.SUCCESS, null)
    }

    @JvmStatic
    fun unregisterPushTokenAll(handler: CompletionHandler?) {
        val user = currentUser
        if (user == null) {
            handler?.onResult(SendbirdException("Connection must be made.", SendbirdException.ERR_CONNECTION_REQUIRED))
            return
        }
        pushTokens.remove(user.userId)
        tokenCache?.`removeAllDeviceTokens$sendbird_release`()
        tokenCache?.`setDeviceTokenLastDeletedAt$sendbird_release`(System.currentTimeMillis())
        handler?.onResult(null)
    }

    @JvmStatic
    fun createGroupChannelCollection(params: GroupChannelCollectionCreateParams): GroupChannelCollection =
        GroupChannelCollection(params)

    @JvmStatic
    fun createMessageCollection(params: MessageCollectionCreateParams): MessageCollection =
        MessageCollection(params)

    // --- the in-process "server" -------------------------------------------------------------

    internal fun userOf(userId: String): User = users.getOrPut(userId) { User(userId) }

    internal fun nextMessageId(): Long = ++messageIds

    internal fun requireConnection(): SendbirdException? =
        if (currentUser == null || connectionState != ConnectionState.OPEN)
            SendbirdException("Connection must be made.", SendbirdException.ERR_CONNECTION_REQUIRED)
        else null

    /** Delivers a channel event to the registered channel handlers, as the socket would. */
    internal fun dispatch(event: (BaseChannelHandler) -> Unit) {
        channelHandlers.values.toList().forEach(event)
    }

    internal fun clearStore() {
        users.clear(); channels.clear(); pushTokens.clear(); accessTokens.clear(); sessionKeys.clear()
        connectionHandlers.clear(); channelHandlers.clear()
        currentUser = null; connectionState = ConnectionState.CLOSED; isInitialized = false; appId = null; main = null
    }

    /** Send results arrive after the pending message is returned, as over the socket. */
    internal fun post(block: () -> Unit) {
        val looper = Looper.myLooper()
        if (looper != null) Handler(looper).post(block) else block()
    }

    internal fun channel(url: String): GroupChannel? = channels[url]
}
