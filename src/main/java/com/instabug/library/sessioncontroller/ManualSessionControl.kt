/*
 * Keeps a persisted "control session manually" flag and reacts when remote configuration changes
 * it. When the flag turns on, any running session is ended through ManualSessionController. When
 * it turns off and no session is running, a session is started through the legacy manager and a
 * session event is sent to the coordinator. A value equal to the stored one changes nothing.
 */
package com.instabug.library.sessioncontroller

import com.instabug.library.h as LegacySessionManager
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.v3Session.h as SessionEvent
import com.instabug.library.internal.sharedpreferences.corePref
import com.instabug.library.sessionV3.manager.a as SessionCoordinator
import com.instabug.library.sessioncontroller.b as SessionConfig
import org.json.JSONObject

object ManualSessionControl : SessionConfig {

    private val controlSessionManuallyPref = corePref(
        "ibg_control_session_manually",
        false
    )

    /**
     * Backed by the core preference store with default false, so the value survives restarts and
     * every read or write goes through the preference.
     */
    private var controlSessionManuallyEnabled: Boolean by controlSessionManuallyPref

    override fun a(): Boolean = controlSessionManuallyEnabled

    fun setControlSessionManually(value: Boolean) {
        controlSessionManuallyEnabled = value
    }

    override fun a(json: JSONObject?) {
        // A null JSON object or a missing key both count as false, which turns manual control off.
        val isControlSessionManually = json?.optBoolean("control_session_manually", false) ?: false
        // The old value is read before it is overwritten so the transition direction can be
        // detected below.
        val oldValue = a()
        setControlSessionManually(isControlSessionManually)

        if (isControlSessionManually != oldValue) {
            if (!oldValue) {
                // Control session manually enabled
                InstabugCore.getRunningSession()?.let {
                    // Session is running, end it
                    ManualSessionController.endSession()
                }
            } else {
                // Control session manually disabled
                if (InstabugCore.getRunningSession() == null) {
                    // Session not running, start a new one
                    LegacySessionManager.e().j()
                    SessionCoordinator.a.a(SessionEvent.c())
                }
            }
        }
    }
}
