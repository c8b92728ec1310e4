package o;

import android.content.ActivityNotFoundException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class DiscordShareModule extends AppShareModule {

    public DiscordShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void share(ReadableMap options) throws ActivityNotFoundException {
        // The base share runs first, and then the target app is opened. ActivityNotFoundException
        // is not caught here.
        super.share(options);
        openShareTarget();
    }

    @Override
    protected String getTargetPackage() {
        return "com.discord";
    }

    @Override
    protected String getStoreUrl() {
        return "https://play.google.com/store/apps/details?id=com.discord";
    }

    @Override
    protected String getTargetComponent() {
        // This target supplies no component name.
        return null;
    }
}
