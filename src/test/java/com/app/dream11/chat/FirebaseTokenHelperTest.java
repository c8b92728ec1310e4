package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static stubs.server.Wait.waitFor;

import android.os.Looper;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The push token fetch with the app's Firebase (started with the app, placeholder configuration):
 * the token can't be had here, and the fetch ends in one error.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseTokenHelperTest {
    @After
    public void tearDown() {
        RxJavaPlugins.setErrorHandler(null);
    }

    @Test
    public void aFailedFetchEndsInOneErrorAndNoneReachesTheGlobalHandler() throws Exception {
        // The task's listeners run on the main thread; the app's own background work is left out.
        List<Throwable> undelivered = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(e -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                undelivered.add(e);
            }
        });

        TestObserver<String> token = FirebaseTokenHelper.getToken().test();
        waitFor(() -> token.errorCount() > 0);

        token.assertNoValues();
        assertEquals(1, token.errorCount());
        assertEquals(new ArrayList<Throwable>(), undelivered);
    }
}
