/*
 * Returns the registry's AppFeature on every call, so callers can fetch it lazily.
 */
package com.app.dream11.react

import common.AppFeature
import common.FeatureRegistry

internal object AppFeatureInitializer : () -> AppFeature {
    override fun invoke(): AppFeature =
        FeatureRegistry.getInstance().getAppFeature()
}
