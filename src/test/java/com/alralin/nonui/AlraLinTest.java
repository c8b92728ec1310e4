package com.alralin.nonui;

import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alralin.commons.storage.SharedPreferencesStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class AlraLinTest {
    @Test
    public void wipeClearsWhatTheSdkStored() {
        Application app = RuntimeEnvironment.getApplication();
        new SharedPreferencesStorage(app).set("k", "v");
        AlraLin.wipe(app);
        assertNull(new SharedPreferencesStorage(app).get("k"));
    }
}
