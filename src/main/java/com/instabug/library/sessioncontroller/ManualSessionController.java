package com.instabug.library.sessioncontroller;

import com.instabug.library.LegacySessionManager;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.v3Session.SessionEvent;
import com.instabug.library.sessionV3.manager.SessionCoordinator;
import com.instabug.library.util.InstabugSDKLogger;

/*
 * Class to handle Manual Session Control, check SessionConfig to know whether the manual session is enabled or not.
 */
public final class ManualSessionController {

    private ManualSessionController() {
        // private constructor to prevent instance creation
    }

    /*
    SessionConfig contains manual session configuration
     */
    private SessionConfig getSessionConfig() {
        return SessionConfigProvider.provide();
    }

    /*
    Legacy session manager used to start and end sessions
     */
    private LegacySessionManager getLegacySessionManager() {
        return LegacySessionManager.getInstance();
    }

    /*
    Session V3 coordinator that receives the session start and end events
     */
    private SessionCoordinator getV3SessionManager() {
        return SessionCoordinator.INSTANCE;
    }

    public static boolean isEnabled() {
        return instance.getSessionConfig().isEnabled();
    }

    /**
     * Ignored, with only an error log, when the feature is disabled or a session is already
     * running. Otherwise the legacy manager and the V3 coordinator are both told, so the two
     * session models start together.
     */
    public static void startSession() {

        if (!isEnabled()) {
            instance.logMessage("Manual session control feature is disabled, start a new session call is ignored!");
            return;
        }
        if (InstabugCore.getRunningSession() != null) {
            instance.logMessage("Current session must end before starting a new one, start a new session call is ignored!");
            return;
        }

        instance.getLegacySessionManager().startSession(true);
        instance.getV3SessionManager().handleEvent(new SessionEvent.Start(true));

    }

    /**
     * Mirrors startSession: ignored when the feature is disabled or no session is running.
     * Otherwise both the legacy manager and the V3 coordinator are told to end.
     */
    public static void endSession() {

        if (!isEnabled()) {
            instance.logMessage("Manual session control feature is disabled, end a session call is ignored!");
            return;
        }
        if (InstabugCore.getRunningSession() == null) {
            instance.logMessage("There is no running session to end, end a session call is ignored!");
            return;
        }

        instance.getLegacySessionManager().endSession();
        instance.getV3SessionManager().handleEvent(new SessionEvent.Stop());
    }

    private void logMessage(String message) {
        InstabugSDKLogger.e("IBG-Core", message);
    }


    /**
     * Built when the class loads; every static entry point goes through this single instance.
     */
    public static final ManualSessionController instance = new ManualSessionController();


}
