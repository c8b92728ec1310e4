package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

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

import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.ui.onboarding.WalletOnboardingActivity;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.app.dream11.dream11.ReactHomeActivity;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import o.ModulePackage;
import o.SdkSetup;
import stubs.server.UncaughtHandler;

/** The JSI module as the app's RN package hands it to JS; performAction runs the native action JS names. */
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

    @Test
    public void createDpayWalletAccountOpensTheWalletOnboardingAndItsResultGoesToJs() throws Exception {
        UncaughtHandler.install();
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        com.alralin.nonui.AlraLin.init(app);
        ReactHomeActivity host = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        List<String> js = new ArrayList<>();
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (eventName, data) -> js.add(eventName + " " + data);
        ReactApplicationContext context = new ReactApplicationContext(app) {
            @Override
            public boolean hasActiveReactInstance() {
                return true;
            }

            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
                return jsInterface.cast(emitter);
            }
        };
        context.onHostResume(host);
        java.lang.reflect.Field current = ReactInstanceManager.class.getDeclaredField("mCurrentReactContext");
        current.setAccessible(true);
        current.set(app.getReactNativeHost().getReactInstanceManager(), context);
        HashMap<String, Serializable> map = new HashMap<>();
        map.put("base64", "req");
        map.put("checkSum", "sum");
        map.put("firstName", "Asha");
        map.put("lastName", "Rao");
        map.put("dob", "1990-01-01");
        map.put("pan", "ABCDE1234F");
        map.put("isJITEnabled", true);
        map.put("winnings", 250.0);

        module().performAction("createDpayWalletAccount", map);
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", "{\"data\":{\"orderId\":\"o7\",\"amount\":250.0}}"));

        assertEquals(9898, started.requestCode);
        assertEquals(WalletOnboardingActivity.class.getName(), started.intent.getComponent().getClassName());
        DreamXWalletInfo info = (DreamXWalletInfo) started.intent.getSerializableExtra("dreamx_wallet_info");
        assertEquals("ABCDE1234F", info.getKycInfo().getPan());
        assertEquals(250.0, info.getD11Winnings(), 0.0);
        assertEquals(1, js.size());
        assertTrue(js.get(0), js.get(0).startsWith("withdraw_to_wallet") && js.get(0).contains("isSuccess=true") && js.get(0).contains("\"orderId\":\"o7\""));
    }
}
