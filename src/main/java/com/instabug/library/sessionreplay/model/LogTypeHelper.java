/*
 * Returns the integer code that di.a.c().b(...) gives for a log's type string.
 */
package com.instabug.library.sessionreplay.model;

public abstract class LogTypeHelper {

    public static int getLogTypeCode(final SessionReplayLog log) {
        return com.instabug.library.sessionreplay.di.a.c().b(log.getLogType());
    }
}
