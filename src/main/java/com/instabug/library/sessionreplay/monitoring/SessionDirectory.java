/*
 * Represents one session's folder, named by its session id, inside a SessionAnalyticsDirectory.
 * getAnalyticsFile points at analytics.txt within it, creating a new File object on each call
 * without checking or creating anything on disk.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.Directory;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDirectory extends Directory {
    private final String sessionId;

    public SessionDirectory(String sessionId, SessionAnalyticsDirectory parent) {
        super(parent, sessionId);
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.sessionId = sessionId;
    }

    public final File getAnalyticsFile() {
        return new File(this, "analytics.txt");
    }

    public final String getSessionId() {
        return this.sessionId;
    }
}
