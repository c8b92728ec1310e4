/*
 * Static bridge that wires an Android application to a React Native host and keeps the shared
 * process-wide state both sides use. createReactHost runs init, builds a bundle loader from a
 * string resource, publishes the chosen bundle path on the given PublishSubject, and only then
 * returns the new host. Screens are opened by starting a transparent activity with a route intent,
 * and the current activity is held weakly so it can still be collected; finishing it is posted to
 * the main thread. Activity-result and permission-result callbacks live in static fields, so the
 * last setter call wins for the whole process.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.garmeza.react.D11ReactTransparentActivity;
import com.garmeza.react.ReactLifecycleDelegateImpl;
import com.facebook.react.HaptikSDK$a;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.List;

public final class HaptikReactBridge {
    /**
     * Static callback slots are null until their setter runs, and the getters return them as they
     * are, so callers must handle null.
     */
    private static TriFunction<? super Integer, ? super Integer, ? super Intent, VoidResult> activityResultCallback;
    private static final String NAME;
    private static TriFunction<? super Integer, ? super String[], ? super int[], VoidResult> permissionResultCallback;
    private static TriFunction<? super Integer, ? super Integer, ? super Intent, VoidResult> activityResultHandler;
    /**
     * Weak reference, so holding the current activity here never keeps a finished screen alive;
     * get() yields null once it is collected.
     */
    private static WeakReference<Activity> currentActivity;
    public static final HaptikReactBridge INSTANCE = new HaptikReactBridge();

    public static String getName() {
        return NAME;
    }

    public static final ReactLifecycleDelegate createLifecycleDelegate(HaptikSDK$a app) {
        Intrinsics.checkNotNullParameter(app, "app");
        return (ReactLifecycleDelegate) new ReactLifecycleDelegateImpl(app);
    }

    private static final void finishIfAppCompat(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "$this_apply");
        // Only AppCompatActivity instances are finished; any other Activity subclass is silently
        // left running.
        Activity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
        if (appCompatActivity != null) {
            appCompatActivity.finish();
        }
    }

    private HaptikReactBridge() {
    }

    static {
        NAME = "d11_react_native";
        new WeakReference<>(null);
        // Starts empty so finishCurrentActivity and isCurrentActivityTaskRoot do nothing, or
        // return false, before setCurrentActivity is called.
        currentActivity = new WeakReference<>(null);
        // Runs once when the class is first loaded, before any static method here can be used.
        BridgeInitializer.initialize();
    }

    public static final void init(Application application, List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules, String appVersion) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(nativeModules, "nativeModules");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        HaptikSDK$a app = application instanceof HaptikSDK$a ? (HaptikSDK$a) application : null;
        new WeakReference<>(app);
    }

    public static final HaptikSDK$a createReactHost(Application application, List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules, List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers, String appVersion, boolean debugMode, boolean useCodePush, PublishSubject<String> jsBundleFetchedNotifier) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(nativeModules, "nativeModules");
        Intrinsics.checkNotNullParameter(nativeViewManagers, "nativeViewManagers");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(jsBundleFetchedNotifier, "jsBundleFetchedNotifier");
        init(application, nativeModules, appVersion);
        // The deployment key comes from a string resource, so the build must define it or
        // getString throws.
        String deploymentKey = application.getResources().getString(R.string.CODEPUSH_DEPLOYMENT_KEY);
        CodePushBundleLoader codePush = new CodePushBundleLoader(deploymentKey, application, debugMode);
        // PublishSubject delivers synchronously to the subscribers it already has, so they receive
        // the bundle path before the host object exists; anyone who subscribes later never sees
        // it.
        jsBundleFetchedNotifier.onNext(getBundlePath(useCodePush));
        return (HaptikSDK$a) new AppReactNativeHost(application, nativeModules, nativeViewManagers, debugMode, useCodePush, codePush);
    }

    public static final void openRoute(Context context, RouteParams routeParams) {
        // A null context is ignored silently instead of failing, so no activity is started.
        if (context == null) {
            return;
        }
        D11ReactTransparentActivity.Companion companion = D11ReactTransparentActivity.Companion;
        context.startActivity(D11ReactTransparentActivity.Companion.createIntent(context, routeParams));
    }

    public static void finishActivity(Activity activity) {
        finishIfAppCompat(activity);
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static void finishCurrentActivity() {
        Activity activity = currentActivity.get();
        if (activity != null) {
            // The finish is posted to the main looper so callers on any thread can use this; the
            // lambda captures a strong reference, which keeps the activity reachable until the
            // posted task runs.
            new Handler(Looper.getMainLooper()).post(() -> finishIfAppCompat(activity));
        }
    }

    // Falls back to the bundled assets when the downloaded bundle is not used or cannot be resolved.
    private static String getBundlePath(boolean useCodePush) {
        if (useCodePush) {
            try {
                // Any exception from the lookup or the null check is caught below, so a missing
                // downloaded bundle never stops host creation; it only selects the asset path.
                String bundleFile = CodePushBundleLoader.getJSBundleFile();
                NullChecks.requireValue(bundleFile, "getJSBundleFile()");
                return bundleFile;
            } catch (Exception ignored) {
            }
        }
        return "assets://index.android.bundle";
    }

    public static boolean isCurrentActivityTaskRoot() {
        Object activity = currentActivity.get();
        AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
        if (appCompatActivity != null) {
            // Returns false when no activity is recorded, when it has been collected, or when it
            // is not an AppCompatActivity.
            return appCompatActivity.isTaskRoot();
        }
        return false;
    }

    public static TriFunction<Integer, String[], int[], VoidResult> getPermissionResultCallback() {
        // Unchecked cast from the wildcard-typed field; the value may be null if no callback was
        // ever set.
        return (TriFunction<Integer, String[], int[], VoidResult>) permissionResultCallback;
    }

    public static void setPermissionResultCallback(TriFunction<? super Integer, ? super String[], ? super int[], VoidResult> callback) {
        // A null callback is rejected with an exception, so the slot cannot be cleared through
        // this setter; a non-null call replaces the previous callback.
        Intrinsics.checkNotNullParameter(callback, "c");
        permissionResultCallback = callback;
    }

    public static TriFunction<Integer, Integer, Intent, VoidResult> getActivityResultCallback() {
        return (TriFunction<Integer, Integer, Intent, VoidResult>) activityResultCallback;
    }

    public static void setActivityResultCallback(TriFunction<? super Integer, ? super Integer, ? super Intent, VoidResult> callback) {
        Intrinsics.checkNotNullParameter(callback, "c");
        activityResultCallback = callback;
    }

    public static TriFunction<Integer, Integer, Intent, VoidResult> getActivityResultHandler() {
        return (TriFunction<Integer, Integer, Intent, VoidResult>) activityResultHandler;
    }

    public static void setActivityResultHandler(TriFunction<? super Integer, ? super Integer, ? super Intent, VoidResult> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        activityResultHandler = callback;
    }
}
