/*
 * Turns app, activity and fragment lifecycle callbacks into events sent to the JavaScript side of
 * React Native. Each send looks up the current React context through the application's React
 * Native host; when there is none, the event is dropped without error. App-level events are sent
 * under the name app_state with a map holding the state name. Activity and fragment events are
 * sent under the screen's route followed by _state, and only for D11ReactActivity and
 * D11ReactFragment instances. Apart from the application reference, no state is kept between
 * calls.
 */
package com.garmeza.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import o.EventData;
import o.JsEvents;
import o.LifecycleListener;

public final class ReactLifecycleDelegateImpl implements LifecycleListener {

    private final ReactApplication application;

    public ReactLifecycleDelegateImpl(ReactApplication application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    /**
     * Returns null for a null application; otherwise the lookup can still yield null before the
     * React context has been created.
     */
    private static ReactContext getReactContext(ReactApplication reactApplication) {
        if (reactApplication == null) {
            return null;
        }
        return reactApplication.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.sendAppState(ReactLifecycleDelegateImpl.AppState.Created);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Mask 1 makes the helper send Resumed in place of the null state passed here.
        sendAppStateWithDefault(this, null, 1);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.sendAppPaused();
    }

    // Bit 0 of the mask replaces the given state with AppState.Resumed.
    static void sendAppStateWithDefault(ReactLifecycleDelegateImpl impl, ReactLifecycleDelegateImpl.AppState state, int mask) {
        // With mask 0 the given state is sent unchanged.
        impl.sendAppState((mask & 1) != 0 ? ReactLifecycleDelegateImpl.AppState.Resumed : state);
    }

    private final void sendAppState(ReactLifecycleDelegateImpl.AppState state) {
        ReactContext reactInstanceManager = getReactContext(this.application);
        if (reactInstanceManager != null) {
            // The payload is a one-entry map, for example state to "Created", built from the enum
            // constant's name.
            HashMap p = MapsKt.hashMapOf(TuplesKt.to("state", state.toString()));
            JsEvents.send(reactInstanceManager, "app_state", (EventData.Payload)(new EventData.Payload.MapPayload(p)), false);
        }
    }

    /**
     * Sends the same event that sendAppState would send for AppState.Paused.
     */
    private final void sendAppPaused() {
        ReactContext reactInstanceManager = getReactContext(this.application);
        if (reactInstanceManager != null) {
            HashMap p = MapsKt.hashMapOf(TuplesKt.to("state", ReactLifecycleDelegateImpl.AppState.Paused.toString()));
            JsEvents.send(reactInstanceManager, "app_state", (EventData.Payload)(new EventData.Payload.MapPayload(p)), false);
        }
    }

    private final void sendActivityState(Activity activity, ReactLifecycleDelegateImpl.ActivityState state) {
        // Activities of any other type produce no event.
        if (!(activity instanceof D11ReactActivity)) {
            return;
        }

        ReactContext reactInstanceManager = getReactContext(this.application);
        if (reactInstanceManager == null) {
            return;
        }

        Intent intent = activity.getIntent();
        String route;
        // A missing intent or route extra falls back to an empty route, giving the event name
        // "_state"; route "Withdrawal" gives "Withdrawal_state".
        if (intent == null || (route = intent.getStringExtra("route")) == null) {
            route = "";
        }
        String eventName = new StringBuilder().append(route).append("_state").toString();

        HashMap p = MapsKt.hashMapOf(TuplesKt.to("state", state.toString()));
        JsEvents.send(reactInstanceManager, eventName, (EventData.Payload)(new EventData.Payload.MapPayload(p)), false);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.sendActivityState(activity, ReactLifecycleDelegateImpl.ActivityState.Resumed);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.sendActivityState(activity, ReactLifecycleDelegateImpl.ActivityState.Paused);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.sendActivityState(activity, ReactLifecycleDelegateImpl.ActivityState.Stopped);
    }

    @Override
    public void onFragmentResumed(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.sendFragmentState(fragment, ReactLifecycleDelegateImpl.FragmentState.Resumed);
    }

    @Override
    public void onFragmentPaused(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.sendFragmentState(fragment, ReactLifecycleDelegateImpl.FragmentState.Paused);
    }

    @Override
    public void onFragmentStopped(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.sendFragmentState(fragment, ReactLifecycleDelegateImpl.FragmentState.Stopped);
    }

    private final void sendFragmentState(Fragment fragment, ReactLifecycleDelegateImpl.FragmentState state) {
        // Fragments of any other type produce no event.
        if (!(fragment instanceof D11ReactFragment)) {
            return;
        }

        ReactContext reactInstanceManager = getReactContext(this.application);
        if (reactInstanceManager == null) {
            return;
        }

        Bundle arguments = fragment.getArguments();
        Bundle initialParams;
        String route;
        // The route sits in a bundle nested under arg_initial_params; if the arguments, that
        // bundle or the route is missing, the route becomes empty and the event name is "_state".
        if (arguments == null || (initialParams = arguments.getBundle("arg_initial_params")) == null
                || (route = initialParams.getString("route")) == null) {
            route = "";
        }
        String eventName = new StringBuilder().append(route).append("_state").toString();

        HashMap p = MapsKt.hashMapOf(TuplesKt.to("state", state.toString()));
        JsEvents.send(reactInstanceManager, eventName, (EventData.Payload)(new EventData.Payload.MapPayload(p)), false);
    }

    /**
     * The constant names are sent as the state string, so renaming one changes the value the
     * JavaScript side receives.
     */
    public static enum FragmentState {
        Resumed,
        Paused,
        Stopped
    }

    public static enum ActivityState {
        Resumed,
        Paused,
        Stopped
    }

    /**
     * Unlike the activity and fragment states, the app states include Created and lack Stopped.
     */
    public static enum AppState {
        Created,
        Resumed,
        Paused
    }
}
