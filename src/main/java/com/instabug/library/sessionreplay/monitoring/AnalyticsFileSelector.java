/*
 * Picks the analytics.txt file inside a given SessionDirectory; invoke is the untyped entry point
 * and casts its argument, so anything other than a SessionDirectory throws ClassCastException.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.FileSelector;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsFileSelector implements FileSelector {
    public File selectFile(SessionDirectory input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return input.getAnalyticsFile();
    }

    @Override
    public Object invoke(Object directory) {
        return selectFile((SessionDirectory) directory);
    }
}
