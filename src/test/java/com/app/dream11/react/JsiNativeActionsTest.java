package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import common.ChatNotificationPolicy;
import common.ReactEventEmitter;
import common.ReactNavigator;
import common.ReactSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import o.ModulePackage;

/** JS's triggerFromNative and setFirebaseCustomKey, through the JSI module the app's RN package registers. */
@RunWith(RobolectricTestRunner.class)
public class JsiNativeActionsTest {
    private final ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();

    private D11ReactJSIModuleImpl module() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(home);
        for (NativeModule module : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createNativeModules(context)) {
            if (module.getName().equals("D11JSIModule")) {
                return (D11ReactJSIModuleImpl) module;
            }
        }
        throw new AssertionError("D11JSIModule is not registered");
    }

    private static HashMap<String, Serializable> map(String key, Serializable value) {
        HashMap<String, Serializable> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @Test
    public void triggersReachTheHomeScreenAndTheChatState() {
        D11ReactJSIModuleImpl module = module();
        int waiting = ReactEventEmitter.pendingEventNames().size();
        home.pushRNRoute(Map.of(), "Before");
        module.triggerFromNative("BOTTOM_TABS_READY", new HashMap<>());
        home.pushRNRoute(Map.of(), "After");
        // Routes wait for React only once the home's tabs are ready; the earlier one is dropped.
        assertEquals(waiting + 1, ReactEventEmitter.pendingEventNames().size());

        module.triggerFromNative("CHAT_WINDOW_IN_FOCUS", map("groupId", "g1"));
        assertFalse(ChatNotificationPolicy.shouldNotify("g1"));
        assertTrue(ChatNotificationPolicy.shouldNotify("g2"));
        module.triggerFromNative("CHAT_WINDOW_LOST_FOCUS", new HashMap<>());
        assertTrue(ChatNotificationPolicy.shouldNotify("g1"));

        module.triggerFromNative("CHAT_TAB_IN_FOCUS", new HashMap<>());
        module.triggerFromNative("HOME_RN_BOTTOM_TAB_FOCUSSED", map("isHomeVisible", true));
        assertTrue(ReactNavigator.isChatGroupListOpen());
        assertTrue(home.isHomeVisible());
    }

    @Test
    public void aCustomKeyGoesToTheCrashReports() throws InterruptedException {
        module().setFirebaseCustomKey("pre-match", "screen");
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("screen=pre-match", ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg);
    }

    /** JS's "downloadAppUpdate" action (outside the Play Store build) downloads the update package itself. */
    @Test
    public void anAppUpdateIsDownloadedThroughTheDownloadService() {
        module().performAction("downloadAppUpdate", map("appUrl", "http://127.0.0.1:1/update.apk"));
        ShadowLooper.idleMainLooper();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("http://127.0.0.1:1/update.apk", request.getUri().toString());
        assertTrue(request.getDestination().getPath().endsWith("/APK/AppUpdate.apk"));
    }
}
