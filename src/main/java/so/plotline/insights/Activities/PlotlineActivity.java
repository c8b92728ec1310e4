/*
 * Handles a link opened into the app: reads its "token" query parameter, records it in the shared
 * Session, then starts the app's launch activity and closes itself.
 */
package so.plotline.insights.Activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import internal.R;
import internal.Session;

/**
 * Opened from a link carrying a "token" query parameter: stores the token and relaunches the app.
 */
public class PlotlineActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plotline);

        Uri uri = this.getIntent().getData();
        String token = extractToken(uri);
        // Without a link or a token, nothing is stored and no launch happens; the activity only
        // closes.
        if (token == null) {
            finish();
            return;
        }

        // Session is written before the launch so that the started activity can already read the
        // token and its flag.
        Session.getInstance().setTokenReceived(Boolean.TRUE);
        Session.getInstance().setToken(token);
        startActivity(getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName()));
        finish();
    }

    /**
     * Returns null when the link itself is null or has no "token" parameter.
     */
    public String extractToken(Uri link) {
        String token = null;
        if (link != null) {
            token = link.getQueryParameter("token");
        }
        return token;
    }
}
