/*
 * Dispatches a React Native event through the event dispatcher of the given context's
 * UIManagerModule. If that module is absent, the null check throws a NullPointerException, which
 * is wrapped in an Exception with an explanatory message. The outer catch rethrows every throwable
 * unchanged through sneakyThrow, so the method needs no throws clause.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;

public final class GestureEventSender {
    public static final void sendEvent(ReactContext reactContext, Event<?> event) {
        try {
            Intrinsics.checkNotNullParameter(reactContext, "<this>");
            Intrinsics.checkNotNullParameter(event, "event");
            try {
                NativeModule nativeModule = reactContext.getNativeModule(UIManagerModule.class);
                Intrinsics.checkNotNull(nativeModule);
                ((UIManagerModule) nativeModule).getEventDispatcher().dispatchEvent(event);
            } catch (NullPointerException e) {
                throw new Exception("Couldn't get an instance of UIManagerModule. Gesture Handler is unable to send an event.", e);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only makes this statement end the
            // method under Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
