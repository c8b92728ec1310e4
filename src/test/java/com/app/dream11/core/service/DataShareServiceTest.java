package com.app.dream11.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import com.app.dream11.react.D11ReactStorageJSIModuleImpl;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.ReactSetup;
import o.ModulePackage;

@RunWith(RobolectricTestRunner.class)
public class DataShareServiceTest {
    private static final String URI = "content://com.app.dream11Pro.datashare/session";
    private static final String[] COLUMNS = {"refresh_token", "user_id", "team_name"};
    private Context context;
    private DataShareService provider;
    private D11ReactStorageJSIModuleImpl storage;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The session and the SSO switch as the JS side keeps them, through the app's storage module.
        ReactApplicationContext reactContext = new ReactApplicationContext(context);
        for (NativeModule module : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createNativeModules(reactContext)) {
            if (module.getName().equals("D11StorageJSIModule")) {
                storage = (D11ReactStorageJSIModuleImpl) module;
            }
        }
        storage.setValue("is_sso_enabled", "boolean", "true");
        storage.setValue("refresh_token", "string", "rt-1");
        storage.setValue("user_id", "number", "42");
        storage.setValue("team_name", "string", "Kings");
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
        installCaller("com.partner.app", "cafebabe");
        assertNull(provider.query(Uri.parse("content://com.app.dream11Pro.datashare/other"), COLUMNS, null, null, null));
        storage.setValue("is_sso_enabled", "boolean", "false");
        assertNull(provider.query(Uri.parse(URI), COLUMNS, null, null, null));
    }
}
