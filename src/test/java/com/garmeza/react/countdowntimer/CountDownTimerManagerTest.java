package com.garmeza.react.countdowntimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.garmeza.react.countdowntimer.view.CountDownTimerTextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import common.ReactSetup;
import o.ModulePackage;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerManagerTest {

    @Test
    public void timerFromJsPropsShowsTimeLeft() {
        ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        CountDownTimerManager manager = null;
        // The app's RN host hands JS the view managers of its package.
        for (ViewManager candidate : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createViewManagers(reactContext)) {
            if ("CountDownTimerText".equals(candidate.getName())) {
                manager = (CountDownTimerManager) candidate;
            }
        }
        CountDownTimerTextView view = manager.createViewInstance(new ThemedReactContext(reactContext, RuntimeEnvironment.getApplication()));
        manager.setMatchStartTime(view, Long.toString(System.currentTimeMillis() + 3 * 60_000L + 30_000L));
        manager.setPrependText(view, "Starts in ");
        manager.setShowSecondsFlag(view, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(view);
        String text = view.getText().toString();
        assertEquals("Starts in 3m 2", text.substring(0, 14));
        assertEquals(" left", text.substring(text.length() - 5));
    }

    @Test
    public void passedEndTimeShowsZeroAndTellsJs() {
        ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        List<String> jsEvents = new ArrayList<>();
        RCTEventEmitter emitter = new RCTEventEmitter() {
            @Override
            public void receiveEvent(int targetTag, String eventName, WritableMap event) {
                jsEvents.add(eventName);
            }

            @Override
            public void receiveTouches(String eventName, WritableArray touches, WritableArray changedIndices) {
            }
        };
        ThemedReactContext themed = new ThemedReactContext(reactContext, RuntimeEnvironment.getApplication()) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
                return jsInterface.cast(emitter);
            }
        };
        CountDownTimerManager manager = new CountDownTimerManager(reactContext);
        CountDownTimerTextView view = manager.createViewInstance(themed);
        manager.setMatchStartTime(view, Long.toString(System.currentTimeMillis() - 1_000L));
        manager.setAppendText(view, "");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view);
        assertEquals("0s", view.getText().toString());
        assertEquals(List.of("onTimerEnd"), jsEvents);
    }

    @Test
    public void passedEndTimeTellsJsOnce() throws Exception {
        ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        List<String> jsEvents = new ArrayList<>();
        RCTEventEmitter emitter = new RCTEventEmitter() {
            @Override
            public void receiveEvent(int targetTag, String eventName, WritableMap event) {
                jsEvents.add(eventName);
            }

            @Override
            public void receiveTouches(String eventName, WritableArray touches, WritableArray changedIndices) {
            }
        };
        ThemedReactContext themed = new ThemedReactContext(reactContext, RuntimeEnvironment.getApplication()) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
                return jsInterface.cast(emitter);
            }
        };
        CountDownTimerManager manager = new CountDownTimerManager(reactContext);
        CountDownTimerTextView view = manager.createViewInstance(themed);
        manager.setMatchStartTime(view, Long.toString(System.currentTimeMillis() - 1_000L));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view);
        // Past the first tick's moment, which is at most a second away.
        Thread.sleep(1_100);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("onTimerEnd"), jsEvents);
    }

    @Test
    public void clearedPrefixAndSuffixPropsShowTheTimeAlone() {
        ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        CountDownTimerManager manager = new CountDownTimerManager(reactContext);
        CountDownTimerTextView view = manager.createViewInstance(new ThemedReactContext(reactContext, RuntimeEnvironment.getApplication()));
        manager.setMatchStartTime(view, Long.toString(System.currentTimeMillis() + 3 * 60_000L + 30_000L));
        manager.setPrependText(view, "Starts in ");
        // JS sends null when a prop is removed.
        manager.setPrependText(view, null);
        manager.setAppendText(view, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view);
        assertEquals("3m", view.getText().toString().substring(0, 2));
        assertFalse(view.getText().toString().endsWith(" left"));
    }
}
