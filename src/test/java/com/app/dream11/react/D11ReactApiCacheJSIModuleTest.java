package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import common.ReactSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import o.ModulePackage;

/** The API-cache JSI module, as the app's RN package makes it, lists and clears JS's cached answers. */
@RunWith(RobolectricTestRunner.class)
public class D11ReactApiCacheJSIModuleTest {
    @Test
    public void deleteByKeysDropsOnlyTheNamedAnswers() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        D11ReactApiCacheJSIModuleImpl cache = null;
        for (NativeModule module : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createNativeModules(context)) {
            if (module.getName().equals("D11ApiCacheJSIModule")) {
                cache = (D11ReactApiCacheJSIModuleImpl) module;
            }
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("D11ApiCache", Context.MODE_PRIVATE).edit()
            .putString("/home", "{\"a\":1}").putString("/matches", "[]").putString("/offers", "{}").commit();

        cache.deleteByKeys(new ArrayList<>(Arrays.asList("/home", "/offers")));

        assertEquals(Collections.singletonList("/matches"), cache.getAllKeys());
        assertEquals(Collections.singletonMap("/matches", "[]"), cache.getAll());
    }

    /** JS asks for the install with its runtime up, but no native library loaded here: nothing is installed. */
    @Test
    public void withoutItsNativeLibraryTheInstallAnswersFalse() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication()) {
            @Override
            public JavaScriptContextHolder getJavaScriptContextHolder() {
                return new JavaScriptContextHolder(1);
            }
        };

        assertFalse(new D11ReactApiCacheJSIModuleImpl(context).installApiCacheJSIModule());
    }
}
