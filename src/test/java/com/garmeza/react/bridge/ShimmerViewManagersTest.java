package com.garmeza.react.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.RectF;

import com.google.android.material.shape.MaterialShapeDrawable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import o.ModulePackage;
import common.ReactSetup;

@RunWith(RobolectricTestRunner.class)
public class ShimmerViewManagersTest {
    private final ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());

    private Map<String, ViewManager> managers() {
        Map<String, ViewManager> byName = new HashMap<>();
        // The app's RN host hands JS the view managers of this package.
        for (ViewManager manager : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createViewManagers(reactContext)) {
            byName.put(manager.getName(), manager);
        }
        return byName;
    }

    @Test
    public void shimmerPropsReachTheView() {
        NativeShimmerViewManager manager = (NativeShimmerViewManager) managers().get("NativeShimmerView");
        NativeShimmerView view = manager.createViewInstance(new ThemedReactContext(reactContext, RuntimeEnvironment.getApplication()));
        manager.setForegroundColor(view, "#FF112233");
        manager.setCornerRadius(view, 8);
        MaterialShapeDrawable background = (MaterialShapeDrawable) view.getBackground();
        assertEquals(8f, background.getShapeAppearanceModel().getTopLeftCornerSize().getCornerSize(new RectF()), 0f);
    }

    @Test
    public void newShimmerIgnoresShapeProps() {
        NewNativeShimmerViewManager manager = (NewNativeShimmerViewManager) managers().get("NewNativeShimmerView");
        NativeShimmerView view = manager.createViewInstance(new ThemedReactContext(reactContext, RuntimeEnvironment.getApplication()));
        manager.setCornerRadius(view, 8);
        assertNull(view.getBackground());
    }
}
