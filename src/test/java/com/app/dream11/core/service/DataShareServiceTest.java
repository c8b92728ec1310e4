package com.app.dream11.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.PreferencesComponent;

@RunWith(RobolectricTestRunner.class)
public class DataShareServiceTest {
    private static final String URI = "content://com.app.dream11Pro.datashare/session";
    private static final String[] COLUMNS = {"refresh_token", "user_id", "team_name"};
    private Context context;
    private DataShareService provider;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(PreferencesComponent.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("is_sso_enabled", true)
                .putString("refresh_token", "rt-1")
                .putInt("user_id", 42)
                .putString("team_name", "Kings")
                .apply();
        // Built from the manifest entry (authority com.app.dream11Pro.datashare).
        provider = Robolectric.buildContentProvider(DataShareService.class)
                .create().get();
    }

    private void installCaller(String packageName, String certificate) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{new Signature(certificate)};
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(provider).setCallingPackage(packageName);
    }

    @Test
    public void allowedCallerGetsSessionRow() {
        installCaller("com.partner.app", "cafebabe");
        Cursor cursor = provider.query(Uri.parse(URI), COLUMNS, null, null, null);
        cursor.moveToFirst();
        assertEquals("rt-1", cursor.getString(0));
        assertEquals("42", cursor.getString(1));
        assertEquals("Kings", cursor.getString(2));
    }

    @Test
    public void callerWithOtherCertificateIsRefused() {
        installCaller("com.other.app", "0badc0de");
        assertNull(provider.query(Uri.parse(URI), COLUMNS, null, null, null));
    }

    @Test
    public void ssoSwitchedOffOrOtherUriGivesNothing() {
        installCaller("com.other.app", "0badc0de");
        assertNull(provider.query(Uri.parse("content://com.app.dream11Pro.datashare/other"), COLUMNS, null, null, null));
        context.getSharedPreferences(PreferencesComponent.PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("is_sso_enabled", false).apply();
        assertNull(provider.query(Uri.parse(URI), COLUMNS, null, null, null));
    }
}
