package o;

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
     * unset the event is also dropped while the instance is still starting.
     */
    public static void send(ReactContext reactContext, String eventName, EventData.Payload payload, boolean waitForInstance) {
        if (reactContext == null || !reactContext.hasActiveReactInstance()) {
            return;
        }
        Object data = null;
        if (payload instanceof EventData.Payload.MapPayload) {
            data = Arguments.makeNativeMap((Map<String, Object>) ((EventData.Payload.MapPayload) payload).getMap());
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, data);
    }
}
