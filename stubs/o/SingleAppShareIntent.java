// Stand-in for react-native-share's single-app share (its SingleShareIntent; the npm package's
// Android code is not part of this build), under the name the tree's o/GooglePlusShare (and app/ViberShareModule, o/DiscordShareModule) extends: a
// share aimed at one app. share(options) prepares the intent: when the target app is installed, a
// plain-text ACTION_SEND of the options' "message" and "url" to that package; otherwise a view of the
// target's web share link with {url} and {message} filled in (URL-encoded) or, without one, of its
// store link. notifyShared() starts the prepared intent. Only the members GooglePlusShare,
// ViberShareModule and o/DiscordShareModule override or call.
package o;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class SingleAppShareIntent {
    protected final ReactApplicationContext context;
    private Intent intent;

    public SingleAppShareIntent(ReactApplicationContext context) {
        this.context = context;
    }

    public void share(ReadableMap options) throws ActivityNotFoundException {
        String message = options.hasKey("message") ? options.getString("message") : null;
        String url = options.hasKey("url") ? options.getString("url") : null;
        String target = getTargetPackage();
        if (isInstalled(target)) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            String text = message == null ? url : (url == null ? message : message + " " + url);
            send.putExtra(Intent.EXTRA_TEXT, text);
            send.setPackage(target);
            intent = send;
        } else {
            String template = getShareUrlTemplate();
            String link = template != null
                    ? template.replace("{url}", encode(url)).replace("{message}", encode(message))
                    : getMarketUri();
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
    }

    protected void notifyShared() throws ActivityNotFoundException {
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    protected abstract String getTargetPackage();

    protected abstract String getShareUrlTemplate();

    protected abstract String getMarketUri();

    private boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
