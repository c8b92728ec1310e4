/*
 * Wraps the Instabug SDK behind static switches. init stores four flags, and only when the master
 * enable flag is true does it copy user attributes and build the SDK. Every later entry point
 * checks those flags first, so calls made before init, or after init with enable false, do
 * nothing; createNetworkInterceptor then returns null. SDK calls sit in catch-all blocks, so SDK
 * failures never reach the caller. User attributes from init are attached to each non-fatal
 * report, and execution traces are kept per trace name between startTrace and endTrace.
 */
package o;

import android.app.Application;

import com.garmeza.react.InstaBugInvocationEvent;
import com.garmeza.react.InstabugCustomTrace;
import com.instabug.apm.APM;
import com.instabug.apm.appflow.di.AppFlowServiceLocator;
import com.instabug.apm.model.ExecutionTrace;
import com.instabug.bug.BugReporting;
import com.instabug.crash.CrashReporting;
import com.instabug.crash.models.IBGNonFatalException;
import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.instabug.reactlibrary.RNInstabug;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;

public final class InstabugManager {
    public static final InstabugManager INSTANCE = new InstabugManager();
    /**
     * Accumulates across init calls through putAll and is never cleared here; a later value for an
     * existing key replaces the earlier one.
     */
    private static final HashMap<String, String> userAttributes = new HashMap<>();
    /**
     * Holds one trace per trace name. Entries are never removed, so calling endTrace again on the
     * same name calls end on the same trace again.
     */
    private static HashMap<InstabugCustomTrace, ExecutionTrace> executionTraces = new HashMap<>();

    private static boolean crashReportingEnabled;
    private static boolean userEventLoggingEnabled;
    private static boolean enabled;
    private static boolean networkLoggingEnabled;

    private InstabugManager() {
    }

    public static void init(Application application, String token, InstaBugInvocationEvent invocationEvent, Map<String, String> userInfo, String codePushVersion, boolean logUserEvents, boolean logNetwork, boolean reportCrashes, boolean enable, boolean shakeToInvoke) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(invocationEvent, "invocationEvent");
        Intrinsics.checkNotNullParameter((Object) userInfo, "userInfo");
        // The flags are stored before the enabled check, and each getter also requires enabled.
        // For example, enable false with reportCrashes true still makes isCrashReportingEnabled
        // return false.
        enabled = enable;
        userEventLoggingEnabled = logUserEvents;
        networkLoggingEnabled = logNetwork;
        crashReportingEnabled = reportCrashes;
        if (enabled) {
            try {
                userAttributes.putAll(userInfo);
                // A null code-push version is passed as the four-character string "null", not as
                // null. The invocation event is SHAKE when shake is on and NONE otherwise.
                new RNInstabug.Builder(application, token).setInvocationEvents(invocationEventFor(shakeToInvoke)).setCodePushVersion(codePushVersion == null ? "null" : codePushVersion).build();
                // Runs after build. With shakeToInvoke false, bug reporting is also set to
                // DISABLED rather than only losing its trigger.
                applyBugReportingState(shakeToInvoke);
                BugReporting.setOptions(2);
                Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED);
                AppFlowServiceLocator.start();
            } catch (Throwable unused) {
            }
        }
    }

    public static void startTrace(InstabugCustomTrace traceName) {
        Intrinsics.checkNotNullParameter((Object) traceName, "traceName");
        try {
            if (enabled) {
                // Starting the same name twice replaces the stored trace, and endTrace can no
                // longer reach the first one.
                ExecutionTrace trace = APM.startExecutionTrace(traceName.name());
                if (trace != null) {
                    executionTraces.put(traceName, trace);
                }
            }
        } catch (Throwable unused) {
        }
    }

    public static void endTrace(InstabugCustomTrace traceName) {
        Intrinsics.checkNotNullParameter((Object) traceName, "traceName");
        try {
            if (enabled) {
                // A name that was never started, or was started while disabled, finds no trace and
                // is ignored.
                ExecutionTrace executionTrace = executionTraces.get(traceName);
                if (executionTrace != null) {
                    executionTrace.end();
                }
            }
        } catch (Throwable unused) {
        }
    }

    private static InstabugInvocationEvent invocationEventFor(boolean shakeToInvoke) {
        if (shakeToInvoke) {
            return InstabugInvocationEvent.SHAKE;
        }
        return InstabugInvocationEvent.NONE;
    }

    private static void applyBugReportingState(boolean shakeToInvoke) {
        if (!shakeToInvoke) {
            BugReporting.setState(Feature.State.DISABLED);
        }
    }

    public static void reportNonFatal(Throwable throwable) {
        Intrinsics.checkNotNullParameter((Object) throwable, "throwable");
        try {
            if (isCrashReportingEnabled()) {
                // Every report carries all attributes collected by init and is marked CRITICAL.
                CrashReporting.report(new IBGNonFatalException.Builder(throwable).setUserAttributes((Map<String, String>) userAttributes).setLevel(IBGNonFatalException.Level.CRITICAL).build());
            }
        } catch (Throwable unused) {
        }
    }

    public static final boolean isCrashReportingEnabled() {
        return enabled && crashReportingEnabled;
    }

    public static final boolean isNetworkLoggingEnabled() {
        return enabled && networkLoggingEnabled;
    }

    public static final boolean isUserEventLoggingEnabled() {
        return enabled && userEventLoggingEnabled;
    }

    public static final Interceptor createNetworkInterceptor() {
        // Callers get null when network logging is off or the interceptor cannot be built, and
        // must skip adding it in that case.
        if (isNetworkLoggingEnabled()) {
            try {
                // Each captured network log goes through sanitizeNetworkLog, which edits the
                // snapshot and returns it.
                NetworkLogListener listener = snapshot -> sanitizeNetworkLog(snapshot);
                return new InstabugOkhttpInterceptor(listener);
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    // Drops bodies, response headers and credential headers before the log is sent.
    private static final NetworkLogSnapshot sanitizeNetworkLog(NetworkLogSnapshot networkLogSnapshot) {
        Intrinsics.checkNotNullParameter((Object) networkLogSnapshot, "networkLog");
        networkLogSnapshot.setRequestBody("");
        networkLogSnapshot.setResponse("");
        // Response headers are replaced with an empty map, not filtered.
        networkLogSnapshot.setResponseHeaders(new HashMap());
        Map<String, Object> requestHeaders = networkLogSnapshot.getRequestHeaders();
        if (requestHeaders != null) {
            // The request headers are copied into a new map before keys are removed, so the map
            // that getRequestHeaders returned is left unchanged; the copy is then set back. A null
            // header map stays null.
            HashMap hashMap = new HashMap(requestHeaders);
            hashMap.remove("a1");
            hashMap.remove("ek1");
            hashMap.remove("ek2");
            hashMap.remove("guest-id");
            hashMap.remove("Authorization");
            networkLogSnapshot.setRequestHeaders(hashMap);
        }
        return networkLogSnapshot;
    }

    public static void logUserEvent(String eventIdentifier) {
        Intrinsics.checkNotNullParameter((Object) eventIdentifier, "eventIdentifier");
        try {
            if (isUserEventLoggingEnabled()) {
                Instabug.logUserEvent(eventIdentifier);
            }
        } catch (Throwable unused) {
        }
    }
}
