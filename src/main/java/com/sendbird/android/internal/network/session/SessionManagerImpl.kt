/*
 * Tracks the current Session and its refresher in response to connection commands, and relays
 * refresh outcomes to both the internal and the public session handler. An AuthenticatingCommand
 * builds a fresh Session from the cached key plus a new refresher. AuthenticatedCommand stores the
 * server's key, SessionExpiredCommand asks the refresher for a new key, and LogoutCommand tears
 * both down and wipes saved keys. Refresh results come back through onRefreshSessionTaskFinished,
 * and token requests go out through fetchNewToken. The shared fields session and sessionRefresher
 * are replaced only inside the synchronized clearSession and createNewSession.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.handler.InternalSessionHandler
import com.sendbird.android.internal.handler.SessionRefresherHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.internal.AuthApiFailedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.internal.ReconnectingCommand
import com.sendbird.android.internal.network.commands.ws.SessionExpiredCommand
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.utils.LineTimeLogger
import com.sendbird.android.internal.utils.runOnThreadOption
import java.util.concurrent.Future

internal class SessionManagerImpl(
    private val context: SendbirdContext
) : SessionManager,
    EventListener,
    SessionRefresherHandler {
    private var sessionHandler: SessionHandler? = null

    override val sessionKey: String?
        get() = session?.sessionKey

    /**
     * Reads persistent storage, not the in-memory session, so it can be true before any session
     * exists.
     */
    override val hasSavedSessionKey: Boolean
        get() = sessionKeyPrefs.savedKey() != null

    override var session: Session? = null

    /**
     * True only when a session exists and its services include Chat; with no session the null-safe
     * chain compares null to true and gives false.
     */
    override val useWebSocket: Boolean
        get() = session?.getServices()?.contains(Service.Chat) == true

    private var sessionRefresher: SessionRefresher? = null

    private val sessionKeyPrefs: SessionKeyPrefs
    var internalSessionHandler: InternalSessionHandler? = null

    init {
        LineTimeLogger.INSTANCE.`add$sendbird_release`("ssm1")

        sessionKeyPrefs = SessionKeyPrefs(context.applicationContext)

        LineTimeLogger.INSTANCE.`add$sendbird_release`("ssm2")
    }

    override val serviceList: List<Service>
        get() = session?.getServices() ?: emptyList()

    override fun setSessionHandler(sessionHandler: SessionHandler?) {
        this.sessionHandler = sessionHandler
    }

    /**
     * Returns false both when no session exists yet and when Session rejects the key for its lower
     * weight.
     */
    override fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean {
        return session?.setSessionKey(sessionKeyInfo) ?: false
    }

    /**
     * Returns null while no refresher exists, that is, before the first AuthenticatingCommand or
     * after a logout.
     */
    override fun refreshSession(reason: Int): Future<SessionRefreshResult>? {
        Logger.dev("refreshSession: $reason, session null: ${session == null}.")
        return sessionRefresher?.submitRefreshTask(reason, System.currentTimeMillis())
    }

    private fun logoutSession(reason: LogoutReason) {
        Logger.d(">> SessionManagerImpl::logoutSession($reason)")
        // The refresher is interrupted for every logout reason except SESSION_TOKEN_REVOKED.
        clearSession(reason != LogoutReason.SESSION_TOKEN_REVOKED)
        // Saved keys are wiped only after the in-memory session and refresher are dropped.
        sessionKeyPrefs.clearAll()
    }

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        Logger.dev("onEvent(command: $command)")
        when (command) {
            is AuthenticatedCommand -> {
                Logger.dev("AuthenticationCommand ${command.javaClass}")
                Logger.d("_____ connected session=${session != null}")
                // A command without a session key leaves onEvent through this return, so
                // completionHandler is not reached for it.
                SessionKeyInfo(command.sessionKey ?: return, command.services).let { key ->
                    session?.setSessionKey(key)
                }
            }

            is AuthenticatingCommand -> {
                createNewSession(command)
            }

            is LogoutCommand -> {
                logoutSession(command.reason)
            }

            is AuthApiFailedCommand -> {

            }

            is ReconnectingCommand, ExternalDisconnectedCommand, is InternalDisconnectedCommand -> {
            }

            is SessionExpiredCommand -> {
                refreshSession(command.reason)
            }
        }
        // Runs after every branch that completes, including the ones with empty bodies.
        completionHandler()
    }

    @Synchronized
    private fun clearSession(interruptRefresher: Boolean) {
        Logger.d("clearSession(interruptRefresher=$interruptRefresher)")
        session = null
        // destroy is called before the reference is cleared, so the old refresher is stopped
        // before createNewSession can assign a new one.
        sessionRefresher?.destroy(interruptRefresher)
        sessionRefresher = null
    }

    @Synchronized
    private fun createNewSession(event: AuthenticatingCommand) {
        Logger.d("createNewSession: ${event.userId}")
        // Clearing first interrupts any refresher left over from a previous login before the
        // replacement is built.
        clearSession(true)

        session = Session.loadFromCache(event.userId, sessionKeyPrefs)

        // The third argument records whether a SessionHandler was set at this moment; a handler
        // set later does not change this refresher's value.
        sessionRefresher = SessionRefresherImpl(
            context,
            event.authToken,
            sessionHandler != null,
            this
        )
    }

    override fun fetchNewToken(sessionTokenRequester: SessionTokenRequester) {
        Logger.d("fetchNewToken")
        runOnThreadOption(sessionHandler) { it.onSessionTokenRequired(sessionTokenRequester) }
    }

    override fun onRefreshSessionTaskFinished(refreshResult: SessionRefreshResult) {
        Logger.d("onUpdateSessionTaskFinished: $refreshResult")
        when (refreshResult) {
            is SessionRefreshed -> {
                // Handlers hear about a refresh only when firstRefresh is set; later refreshes
                // pass silently.
                if (refreshResult.firstRefresh) {
                    internalSessionHandler?.onSessionRefreshed()
                    runOnThreadOption(sessionHandler) { it.onSessionRefreshed() }
                }
            }
            is SessionRefreshError -> {
                // Errors always go to both handlers, internal first.
                internalSessionHandler?.onSessionError(refreshResult.error)
                runOnThreadOption(sessionHandler) { it.onSessionError(refreshResult.error) }
            }
            is SessionRevoked -> {
                // The public onSessionClosed is handed to the internal handler as a callback
                // rather than called here, so its timing depends on that handler.
                internalSessionHandler?.onSessionClosed {
                    runOnThreadOption(sessionHandler) { it.onSessionClosed() }
                }
            }
        }
    }
}
