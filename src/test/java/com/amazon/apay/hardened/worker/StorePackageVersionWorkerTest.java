package com.amazon.apay.hardened.worker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Wait.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.alralin.nonui.PayLaterOpsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import o.AmazonPayLinkFlow;

/** The Amazon Pay link starts the SDK, whose WorkManager job records the app id and the shopping app's version. */
@RunWith(RobolectricTestRunner.class)
public class StorePackageVersionWorkerTest {
    @Test
    public void theAmazonPayStartRecordsTheShoppingAppVersion() throws Exception {
        PackageInfo shopping = new PackageInfo();
        shopping.packageName = "in.amazon.mShop.android.shopping";
        shopping.versionName = "26.1.0";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(host.getPackageManager()).installPackage(shopping);
        // The app's main process, where WorkManager runs work (Robolectric names no process).
        ShadowApplication.setProcessName(host.getPackageName());
        host.getApplicationInfo().processName = host.getPackageName();

        new AmazonPayLinkFlow(PayLaterOpsTest.REQUEST, "sum").start(host, response -> { });

        SharedPreferences records = host.getSharedPreferences("APAY_RECORDS", Context.MODE_PRIVATE);
        waitFor(() -> records.contains("amazonShoppingIndiaAppVersion"));
        assertEquals("26.1.0", records.getString("amazonShoppingIndiaAppVersion", null));
        assertEquals(host.getPackageName(), records.getString("appId", null));
    }
}
