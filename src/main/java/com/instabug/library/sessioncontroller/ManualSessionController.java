package com.instabug.library.sessioncontroller;

import com.instabug.library.core.InstabugCore;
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
    private b getSessionConfig() {
        return d.a();
    }

    /*
    Legacy session manager used to start and end sessions
     */
    private com.instabug.library.h getLegacySessionManager() {
        return com.instabug.library.h.e();
    }

    /*
    Session V3 coordinator that receives the session start and end events
     */
    private com.instabug.library.sessionV3.manager.a getV3SessionManager() {
        return com.instabug.library.sessionV3.manager.a.a;
    }

    public static boolean isEnabled() {
        return instance.getSessionConfig().a();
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

        instance.getLegacySessionManager().a(true);
        instance.getV3SessionManager().a(new com.instabug.library.model.v3Session.h.c(true, false));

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

        instance.getLegacySessionManager().o();
        instance.getV3SessionManager().a(new com.instabug.library.model.v3Session.h.d());
    }

    private void logMessage(String message) {
        InstabugSDKLogger.e("IBG-Core", message);
    }


    /**
     * Built when the class loads; every static entry point goes through this single instance.
     */
    public static final ManualSessionController instance = new ManualSessionController();


}
