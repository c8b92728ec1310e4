package com.google.firebase.perf.provider;

import com.google.firebase.perf.util.Clock;
import com.google.firebase.perf.util.Timer;

/**
 * Stand-in for older Firebase Performance's FirebasePerfProvider (the served 22.0.5 no longer has
 * it): only the member the app calls (o/AppStartTrace, a copy of Firebase's AppStartTrace). The app start
 * time is taken when this class is first loaded.
 */
public class FirebasePerfProvider {
    private static final Timer APP_START_TIME = new Clock().getTime();

    public static Timer getAppStartTime() {
        return APP_START_TIME;
    }
}
