/*
 * Captures ten on/off settings once, nine read from the session replay configuration and one
 * opt-out flag passed in, and turns them into a set of numeric tag strings. buildTags adds one
 * fixed code for each flag that is false, so the result holds between zero and ten tags, added in
 * a fixed order.
 */
package com.instabug.library.sessionreplay.monitoring;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

import com.instabug.library.sessionreplay.configurations.d;

public final class SessionReplayTags {
    private final boolean isBatteryOptimized;
    private final boolean isLogsDisabled;
    private final boolean isMaskingDisabled;
    private final boolean isScreenshotsDisabled;
    private final boolean isWifiOnly;
    private final boolean isNetworkDisabled;
    private final boolean isCameraDisabled;
    private final boolean isNetworkLogsDisabled;
    private final boolean isOptedOut;
    private final boolean isUserStepsDisabled;

    /**
     * Values are read once here into final fields, so later configuration changes are not
     * reflected in an existing instance.
     */
    public SessionReplayTags(final d sessionReplayConfig, final boolean isOptedOut) {
        Intrinsics.checkNotNullParameter(sessionReplayConfig, "configurations");
        this.isOptedOut = isOptedOut;
        this.isNetworkDisabled = sessionReplayConfig.r();
        this.isCameraDisabled = sessionReplayConfig.o();
        this.isMaskingDisabled = sessionReplayConfig.g();
        this.isWifiOnly = sessionReplayConfig.p();
        this.isBatteryOptimized = sessionReplayConfig.n();
        this.isScreenshotsDisabled = sessionReplayConfig.u();
        this.isUserStepsDisabled = sessionReplayConfig.b();
        this.isNetworkLogsDisabled = sessionReplayConfig.isReproScreenshotsAvailable();
        this.isLogsDisabled = sessionReplayConfig.h();
    }

    /**
     * Returns the tags of all flags that are off.
     */
    public final Set buildTags() {
        // For example, with only isWifiOnly true, every code except "522" is added, giving nine
        // tags; with all flags true the set is empty.
        final Set set = SetsKt.createSetBuilder();
        if (!isOptedOut) {
            set.add("501");
        }
        if (!isNetworkDisabled) {
            set.add("511");
        }
        if (!isCameraDisabled) {
            set.add("512");
        }
        if (!isMaskingDisabled) {
            set.add("521");
        }
        if (!isWifiOnly) {
            set.add("522");
        }
        if (!isBatteryOptimized) {
            set.add("531");
        }
        if (!isScreenshotsDisabled) {
            set.add("532");
        }
        if (!isUserStepsDisabled) {
            set.add("541");
        }
        if (!isNetworkLogsDisabled) {
            set.add("542");
        }
        if (!isLogsDisabled) {
            set.add("543");
        }
        // build returns a read-only set that keeps the insertion order of the adds above.
        return SetsKt.build(set);
    }
}
