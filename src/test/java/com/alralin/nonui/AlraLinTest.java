package com.alralin.nonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.alralin.commons.storage.SharedPreferencesStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.SdkSetup;

@RunWith(RobolectricTestRunner.class)
public class AlraLinTest {
    @Test
    public void theAppStartInitialisesThePaymentsSdk() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.app.dream11.dream11.DreamApplication", app.getClass().getName());
        assertSame(app, SdkSetup.INSTANCE.getApplication());
    }

    @Test
    public void wipeClearsWhatTheSdkStored() {
        Application app = RuntimeEnvironment.getApplication();
        new SharedPreferencesStorage(app).set("k", "v");
        AlraLin.wipe(app);
        assertNull(new SharedPreferencesStorage(app).get("k"));
    }
}
