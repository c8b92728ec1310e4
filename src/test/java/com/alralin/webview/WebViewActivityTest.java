package com.alralin.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void showsTheGivenPageUnderItsTitle() throws Exception {
        String url = StandInServer.shared().url() + "/payments/terms";
        Intent intent = WebViewActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), "Terms", url);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Terms", activity.getTitle().toString());
        assertEquals(url, shadowOf(activity.getWebView()).getLastLoadedUrl());
        assertEquals(android.view.View.GONE, activity.getInitSettings().root.getVisibility());
    }
}
