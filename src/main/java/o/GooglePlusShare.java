/*
 * Points the inherited single-app share flow at one app by supplying its package name, a web share
 * URL template with a {url} placeholder, and a market URI for the app's store page.
 */
package o;

import android.content.ActivityNotFoundException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class GooglePlusShare extends SingleAppShareIntent
{
    public GooglePlusShare(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public void share(ReadableMap options) throws ActivityNotFoundException {
        super.share(options);
        // Runs only if super.share returns without throwing.
        this.notifyShared();
    }

    @Override
    protected String getTargetPackage() {
        return "com.google.android.apps.plus";
    }

    @Override
    protected String getShareUrlTemplate() {
        return "https://plus.google.com/share?url={url}";
    }

    @Override
    protected String getMarketUri() {
        return "market://details?id=com.google.android.apps.plus";
    }
}
