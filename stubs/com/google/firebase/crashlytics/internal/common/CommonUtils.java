package com.google.firebase.crashlytics.internal.common;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for Firebase Crashlytics' CommonUtils (Crashlytics is not served): only the member the
 * app calls (o/ReportCompressor). Closes what it is given, if anything, and ignores an
 * IOException from the close.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
