package o;

import android.app.Activity;

/** Gives the current activity (o/ActivityHolder). */
public interface ActivityProvider {
    Activity getActivity();
}
