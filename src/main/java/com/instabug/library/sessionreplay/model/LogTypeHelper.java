package com.instabug.library.sessionreplay.model;

import com.instabug.library.sessionreplay.di.SessionReplayDependencies;

public abstract class LogTypeHelper {

    /**
     * The numeric code comes from the mapper held by SessionReplayDependencies, keyed by the log's
     * type string.
     */
    public static int getLogTypeCode(final SessionReplayLog log) {
        return SessionReplayDependencies.getLogTypeMapper().map(log.getLogType());
    }
}
