package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import common.ReactSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import o.ModulePackage;

/** The MQTT module, as the app's RN package makes it, tells JS when its client's connection fails. */
@RunWith(RobolectricTestRunner.class)
public class D11MqttModuleTest {
    @Test
    public void aRefusedConnectionReachesJsUnderTheClientId() throws Exception {
        List<String> js = new CopyOnWriteArrayList<>();
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (eventName, data) -> js.add(eventName + " " + data);
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication()) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
                return jsInterface.cast(emitter);
            }
        };
        D11MqttModuleImpl mqtt = null;
        for (NativeModule module : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createNativeModules(context)) {
            if (module.getName().equals("D11MqttModule")) {
                mqtt = (D11MqttModuleImpl) module;
            }
        }
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }

        mqtt.createMqtt("scores", "127.0.0.1", closedPort);
        mqtt.connectMqtt("scores", new HashMap<>());
        for (int i = 0; i < 100 && js.isEmpty(); i++) {
            Thread.sleep(50);
        }

        assertTrue(js.toString(), js.size() == 1 && js.get(0).startsWith("scores") && js.get(0).contains("status=disconnected"));
        assertEquals("DISCONNECTED", mqtt.getConnectionStatusMqtt("scores"));
        mqtt.removeMqtt("scores");
    }
}
