package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate;
import com.app.dream11.model.FeatureUpdate;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import common.AppDependencies;
import common.ReactSetup;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Collections;

import o.ModulePackage;
import o.SdkSetup;

/** A5: the JSI module as the app's RN package hands it to JS; performAction runs the native action JS names. */
@RunWith(RobolectricTestRunner.class)
public class D11ReactJSIModuleTest {
    private D11ReactJSIModuleImpl module() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        for (NativeModule module : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createNativeModules(context)) {
            if (module.getName().equals("D11JSIModule")) {
                return (D11ReactJSIModuleImpl) module;
            }
        }
        throw new AssertionError("D11JSIModule is not registered");
    }

    @Test
    public void initAlraLinStartsThePaymentsSdkWhenTheDepositFeatureIsOn() {
        // The deposit feature's remote switch, as an in-app default of the remote config.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("is_dpay_enabled", true));

        module().performAction("initAlraLin", null);

        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, SdkSetup.INSTANCE.getApplication());
    }

    @Test
    public void rnJoinPerformedIsPostedAsAFeatureUpdate() {
        TestObserver<FeatureUpdate> updates = AppDependencies.getInstance().getInitSettings().subscribeFeatureUpdate().test();
        HashMap<String, Serializable> map = new HashMap<>();
        map.put("isSuccess", true);
        map.put("message", "Joined");
        map.put("shouldHandleToast", false);
        map.put("source", "chat");

        module().performAction("rn_join_performed", map);

        updates.assertValueCount(1);
        RNJoinFeatureUpdate update = (RNJoinFeatureUpdate) updates.values().get(0);
        assertTrue(update.isSuccess());
        assertEquals("Joined", update.getMessage());
        assertFalse(update.getShouldHandleToast());
        assertEquals("chat", update.getSource());
    }
}
