package core;

import android.app.Activity;
import android.os.Bundle;

/** Lets a restored state bundle read the app's own classes (flow states). */
public final class SavedStateHelper {
    private SavedStateHelper() {
    }

    public static void restore(Activity activity, Bundle savedInstanceState) {
        savedInstanceState.setClassLoader(activity.getClassLoader());
    }
}
