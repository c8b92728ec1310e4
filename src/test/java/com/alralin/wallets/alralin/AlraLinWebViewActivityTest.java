package com.alralin.wallets.alralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlraLinWebViewActivityTest {
    @Test
    public void aUpiLinkWithNoUpiAppInstalledEndsThePaymentWithTheUnknownError() {
        AlraLinWebViewActivity page = Robolectric.buildActivity(AlraLinWebViewActivity.class,
                AlraLinWebViewActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), "about:blank")).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView web = page.getWebView();

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "upi://pay?pa=m@bank&am=250"));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getStringExtra("result").contains("FE000"));
    }
}
