// Stand-in for the Sendbird Chat SDK's session plumbing around the tree's Session and
// SessionManagerImpl (SDK not served): the manager's interface, the key store and the refresher.
// Keys are issued by the stand-in store (SendbirdChat) for the user's access token.
package com.sendbird.android.internal.network.session

import android.content.Context
import com.google.gson.JsonParser
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.handler.SessionRefresherHandler
import com.sendbird.android.internal.main.SendbirdContext
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

internal interface SessionManager {
    val sessionKey: String?
    val hasSavedSessionKey: Boolean
    var session: Session?
    val useWebSocket: Boolean
    val serviceList: List<Service>
    fun setSessionHandler(sessionHandler: SessionHandler?)
    fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean
    fun refreshSession(reason: Int): Future<SessionRefreshResult>?
}

sealed class SessionRefreshResult
class SessionRefreshed(val firstRefresh: Boolean) : SessionRefreshResult()
class SessionRefreshError(val error: SendbirdException) : SessionRefreshResult()
object SessionRevoked : SessionRefreshResult()

/** Session keys per user id, as JSON (SessionKeyInfo.toJson) in private preferences. */
internal class SessionKeyPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("com.sendbird.sdk.messaging.session_key", Context.MODE_PRIVATE)

    fun saveSessionKey(userId: String, info: SessionKeyInfo) {
        prefs.edit().putString(userId, info.toJson().toString()).putString(KEY_LAST, info.sessionKey).apply()
    }

    fun decryptedSessionKey(userId: String): SessionKeyInfo? =
        prefs.getString(userId, null)?.let { runCatching { SessionKeyInfo.fromJson(JsonParser.parseString(it).asJsonObject) }.getOrNull() }

    fun savedKey(): String? = prefs.getString(KEY_LAST, null)

    fun clearAll() {
        prefs.edit().clear().apply()
    }

    private companion object {
        const val KEY_LAST = "last_session_key"
    }
}

interface SessionRefresher {
    fun submitRefreshTask(reason: Int, requestedAt: Long): Future<SessionRefreshResult>
    fun destroy(interrupt: Boolean)
}

/**
 * Asks the stand-in store for a new key with the access token; when the store refuses the token
 * and the app set a SessionHandler, the app is asked for a new token (a null token revokes).
 */
class SessionRefresherImpl(
    private val context: SendbirdContext,
    private var authToken: String?,
    private val hasSessionHandler: Boolean,
    private val handler: SessionRefresherHandler
) : SessionRefresher {
    private val executor = Executors.newSingleThreadExecutor()
    private var refreshed = false

    override fun submitRefreshTask(reason: Int, requestedAt: Long): Future<SessionRefreshResult> = executor.submit<SessionRefreshResult> {
        var result = issue()
        if (result is SessionRefreshError && hasSessionHandler) {
            val token = AtomicReference<Result<String?>>()
            val latch = CountDownLatch(1)
            handler.fetchNewToken(object : SessionTokenRequester {
                override fun onSuccess(accessToken: String?) { token.set(Result.success(accessToken)); latch.countDown() }
                override fun onFail() { token.set(Result.failure(result.let { (it as SessionRefreshError).error })); latch.countDown() }
            })
            latch.await(60, TimeUnit.SECONDS)
            val answer = token.get()
            result = when {
                answer == null || answer.isFailure -> result
                answer.getOrNull() == null -> SessionRevoked
                else -> { authToken = answer.getOrNull(); issue() }
            }
        }
        handler.onRefreshSessionTaskFinished(result)
        result
    }

    private fun issue(): SessionRefreshResult {
        val key = try {
            SendbirdChat.issueSessionKey(authToken)
        } catch (e: SendbirdException) {
            return SessionRefreshError(e)
        }
        context.sessionManager.onNewSession(key)
        return SessionRefreshed(!refreshed).also { refreshed = true }
    }

    override fun destroy(interrupt: Boolean) {
        if (interrupt) executor.shutdownNow() else executor.shutdown()
    }
}
