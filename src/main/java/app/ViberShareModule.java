package app;

import android.content.ActivityNotFoundException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class ViberShareModule extends AppShareModule {
    public ViberShareModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @Override
    public void start(ReadableMap readableMap) throws ActivityNotFoundException {
        super.start(readableMap);
        // The base class handles the options first. Sharing may throw ActivityNotFoundException.
        shareWithApp();
    }

    @Override
    protected String packageName() {
        return "com.viber.voip";
    }

    @Override
    protected String fallbackUrl() {
        // Viber has no web fallback, so null is returned.
        return null;
    }

    @Override
    protected String marketUrl() {
        // This store listing is for the same package that packageName() returns.
        return "market://details?id=com.viber.voip";
    }
}
