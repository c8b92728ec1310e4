package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.dream11.dream11.ReactTransparentActivity;
import com.app.dream11.fclogin.FCLoginLoaderActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import common.ReactSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.util.HashMap;

import o.ModulePackage;

/** JS's startFlow (StartFlowAction) opens the screen it names from the screen that is showing. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowActionTest {
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private D11ReactJSIModuleImpl module() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(host);
        for (NativeModule module : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createNativeModules(context)) {
            if (module.getName().equals("D11JSIModule")) {
                return (D11ReactJSIModuleImpl) module;
            }
        }
        throw new AssertionError("D11JSIModule is not registered");
    }

    @Test
    public void aFlowStateNameOpensItsScreenSavesTheOnboardingFlagAndClosesTheCaller() {
        D11ReactJSIModuleImpl module = module();
        HashMap<String, Serializable> props = new HashMap<>();
        props.put("setOnBoardingFlag", true);
        props.put("shouldCloseSelf", true);

        module.startFlow("fc_login_loader", props);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(FCLoginLoaderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(FlowStates.FC_LOGIN_LOADER, ((FlowState) started.getSerializableExtra("Flow_State")).getFlowState());
        assertTrue(host.isFinishing());
        // The registry's app feature, which the module's own lazy feature also resolves to.
        assertEquals(Boolean.TRUE, module.isOnBoarding());
    }

    @Test
    public void aPopupRouteOpensInTheTransparentScreenWithItsParams() {
        HashMap<String, Serializable> params = new HashMap<>();
        params.put("matchId", "42");
        HashMap<String, Serializable> props = new HashMap<>();
        props.put("route", "JoinContest");
        props.put("isPopup", true);
        props.put("params", params);

        module().startFlow("RN_FLOW", props);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ReactTransparentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("JoinContest", started.getStringExtra("route"));
        assertEquals("42", started.getBundleExtra("params").getString("matchId"));
    }
}
