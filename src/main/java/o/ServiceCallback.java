package o;

import android.app.Activity;

/** What the services may ask of the running app: the activity on screen. */
public interface ServiceCallback {
    Activity getCurrentActivity();
}
