package o;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.Map;

/** Sends an event to the JS side through the device event emitter. */
public final class JsEvents {
    private JsEvents() {
    }

    /**
     * Nothing is sent without a React context that has a running instance. With waitForInstance
     * set the event is held until the instance is up and then sent; unset, it is dropped.
     */
    public static void send(ReactContext reactContext, String eventName, EventData.Payload payload, boolean waitForInstance) {
        if (reactContext == null || !reactContext.hasActiveReactInstance()) {
            if (waitForInstance) {
                ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
                manager.addReactInstanceEventListener(new ReactInstanceEventListener() {
                    @Override
                    public void onReactContextInitialized(ReactContext context) {
                        manager.removeReactInstanceEventListener(this);
                        send(context, eventName, payload, false);
                    }
                });
            }
            return;
        }
        Object data = null;
        if (payload instanceof EventData.Payload.MapPayload) {
            data = Arguments.makeNativeMap((Map<String, Object>) ((EventData.Payload.MapPayload) payload).getMap());
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, data);
    }
}
