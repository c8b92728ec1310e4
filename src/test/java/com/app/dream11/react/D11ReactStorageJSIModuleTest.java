package com.app.dream11.react;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import common.ReactSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.ModulePackage;

/** The storage JSI module, as the app's RN package makes it, keeps JS's typed values on the device. */
@RunWith(RobolectricTestRunner.class)
public class D11ReactStorageJSIModuleTest {
    private D11ReactStorageJSIModuleImpl module() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        for (NativeModule module : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createNativeModules(context)) {
            if (module.getName().equals("D11StorageJSIModule")) {
                return (D11ReactStorageJSIModuleImpl) module;
            }
        }
        throw new AssertionError("D11StorageJSIModule is not registered");
    }

    @Test
    public void numbersBeyondIntAreKeptAsLongAndReadBack() {
        D11ReactStorageJSIModuleImpl storage = module();
        storage.setValue("big", "number", "3000000000");
        storage.setValue("small", "number", "42");
        storage.setValue("flag", "boolean", "TRUE");

        assertEquals("3000000000", storage.getValue("big", "number", "0"));
        assertEquals("42", storage.getValue("small", "number", "0"));
        assertEquals(true, storage.getValue("flag", "boolean", "false"));

        storage.removeKey("small");
        assertEquals("7", storage.getValue("small", "number", "7"));
    }
}
