package com.instabug.library.sessioncontroller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.library.Instabug;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.InstabugManager;

@RunWith(RobolectricTestRunner.class)
public class ManualSessionControlTest {
    @Test
    public void theServerFlagTurnsManualSessionControlOnAndAMissingKeyTurnsItOff() throws Exception {
        InstabugManager.init(RuntimeEnvironment.getApplication(), "YOUR_INSTABUG_APP_TOKEN", InstaBugInvocationEvent.NONE, new HashMap<>(), null, true, true, false, true, false);
        for (int n = 0; n < 50 && !Instabug.isBuilt(); n++) {
            Thread.sleep(100);
        }
        ManualSessionControl.INSTANCE.a(new JSONObject("{\"control_session_manually\":true}"));
        assertTrue(ManualSessionControl.INSTANCE.a());
        ManualSessionControl.INSTANCE.a(new JSONObject("{}"));
        assertFalse(ManualSessionControl.INSTANCE.a());
    }
}
