package o;

import android.content.ActivityNotFoundException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class DiscordShareModule extends SingleAppShareIntent {

    public DiscordShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void share(ReadableMap options) throws ActivityNotFoundException {
        // The base share runs first, and then the target app is opened. ActivityNotFoundException
        // is not caught here.
        super.share(options);
        notifyShared();
    }

    @Override
    protected String getTargetPackage() {
        return "com.discord";
    }

    @Override
    protected String getMarketUri() {
        return "https://play.google.com/store/apps/details?id=com.discord";
    }

    @Override
    protected String getShareUrlTemplate() {
        // Discord has no web share link, so null is returned and the store link is used instead.
        return null;
    }
}
