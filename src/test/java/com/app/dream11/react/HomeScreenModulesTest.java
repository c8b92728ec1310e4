package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import common.ReactSetup;
import o.ModulePackage;

/** The orientation and picture-in-picture modules, as the app's RN package hands them to JS, act on the home screen only. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenModulesTest {
    private final ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());

    private Map<String, NativeModule> modules() {
        Map<String, NativeModule> byName = new HashMap<>();
        for (NativeModule module : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createNativeModules(reactContext)) {
            byName.put(module.getName(), module);
        }
        return byName;
    }

    @Test
    public void jsTurnsTheHomeScreenAndPutsItInPictureInPicture() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        reactContext.onHostResume(home);

        ((ScreenOrientationModule) modules().get("ScreenOrientationModule"))
                .changeOrientationTo(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ((PictureInPictureModule) modules().get("PictureInPictureModule")).enterPIPMode();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
        assertTrue(home.isInPictureInPictureMode());
    }

    @Test
    public void otherScreensAreLeftAlone() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        reactContext.onHostResume(other);

        ((ScreenOrientationModule) modules().get("ScreenOrientationModule"))
                .changeOrientationTo(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ((PictureInPictureModule) modules().get("PictureInPictureModule")).enterPIPMode();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, other.getRequestedOrientation());
        assertFalse(other.isInPictureInPictureMode());
    }
}
