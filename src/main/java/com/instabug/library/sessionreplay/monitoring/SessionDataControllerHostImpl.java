/*
 * Exposes one FeatureSessionDataController, fixed and null-checked at construction, and returns
 * that same instance from every getSessionDataController call, so the session layer reaches the
 * feature's controller through the host.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDataControllerHostImpl implements FeatureSessionDataControllerHost {
    private final FeatureSessionDataController sessionDataController;

    public SessionDataControllerHostImpl(FeatureSessionDataController sessionDataController) {
        Intrinsics.checkNotNullParameter(sessionDataController, "sessionDataController");
        this.sessionDataController = sessionDataController;
    }

    @Override
    public FeatureSessionDataController getSessionDataController() {
        return this.sessionDataController;
    }
}
