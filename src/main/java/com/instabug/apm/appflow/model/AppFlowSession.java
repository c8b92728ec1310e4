/*
 * Immutable description of a newly started flow, the data AppFlowMapper writes to storage. It
 * carries a name, two start values in microseconds (a timestamp and a separate time), launch and
 * session ids, and the background flag; it holds no end time or attributes.
 */
package com.instabug.apm.appflow.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppFlowSession {
    private final String apmSessionId;
    private final String appLaunchId;
    private final String firstCoreSessionId;
    private final boolean isBackground;
    private final String name;
    private final long startTimeMu;
    private final long startTimeStampMu;


    /**
     * name and appLaunchId fail fast if null. apmSessionId and firstCoreSessionId may be null, and
     * the mapper stores them as they are.
     */
    public AppFlowSession(String name, long startTimeStampMu, long startTimeMu, String appLaunchId, String apmSessionId, String firstCoreSessionId, boolean isBackground) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(appLaunchId, "appLaunchId");
        this.name = name;
        this.startTimeStampMu = startTimeStampMu;
        this.startTimeMu = startTimeMu;
        this.appLaunchId = appLaunchId;
        this.apmSessionId = apmSessionId;
        this.firstCoreSessionId = firstCoreSessionId;
        this.isBackground = isBackground;
    }

    public final String getApmSessionId() {
        return this.apmSessionId;
    }

    public final String getAppLaunchId() {
        return this.appLaunchId;
    }

    public final String getFirstCoreSessionId() {
        return this.firstCoreSessionId;
    }

    public final String getName() {
        return this.name;
    }

    public final long getStartTimeMu() {
        return this.startTimeMu;
    }

    public final long getStartTimeStampMu() {
        return this.startTimeStampMu;
    }

    public final boolean isBackground() {
        return this.isBackground;
    }
}
