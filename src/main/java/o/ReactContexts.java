package o;

import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;

/** The React context behind a context, if the app's React host has one running. */
public final class ReactContexts {
    private ReactContexts() {
    }

    public static ReactContext of(Context context) {
        if (context instanceof ReactContext) {
            return (ReactContext) context;
        }
        Context app = context.getApplicationContext();
        if (app instanceof ReactApplication) {
            ReactApplication reactApp = (ReactApplication) app;
            if (reactApp.getReactNativeHost().hasInstance()) {
                return reactApp.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
            }
        }
        return null;
    }
}
