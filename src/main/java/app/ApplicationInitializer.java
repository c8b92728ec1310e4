package app;

import android.app.Application;

import com.facebook.soloader.SoLoader;

/** Readies the application for React Native: native library loading (SoLoader). */
public final class ApplicationInitializer {
    private ApplicationInitializer() {
    }

    public static void initialize(Application application) {
        SoLoader.init(application, false);
    }
}
