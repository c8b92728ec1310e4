package com.instabug.library.sessioncontroller

import com.instabug.library.LegacySessionManager
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.di.DependencyContainer
import com.instabug.library.sessionV3.manager.SessionCoordinator
import org.json.JSONObject

object ManualSessionControl : SessionConfig {

    private val controlSessionManuallyPref = DependencyContainer.createPreference(
        "ibg_control_session_manually",
        false
    )

    private var controlSessionManuallyEnabled: Boolean by controlSessionManuallyPref

    override fun isControlSessionManually(): Boolean = controlSessionManuallyEnabled

    fun setControlSessionManually(value: Boolean) {
        controlSessionManuallyEnabled = value
    }

    override fun applyConfig(json: JSONObject?) {
        // A null config or a missing key counts as false, which turns manual control off.
        val isControlSessionManually = json?.optBoolean("control_session_manually", false) ?: false
        // The old value is read before it is overwritten. The branch below runs only when the
        // value actually changes.
        val oldValue = isControlSessionManually()
        setControlSessionManually(isControlSessionManually)

        if (isControlSessionManually != oldValue) {
            // Switching on ends any running session. Switching off starts a session only if none
            // is running, through both the legacy manager and the coordinator.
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
                    LegacySessionManager.getInstance().startSession()
                    SessionCoordinator.consumeEvent(SessionEvent.Start())
                }
            }
        }
    }
}
