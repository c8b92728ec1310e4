/*
 * Returns the registry's HomeFeature on every call, so it can be fetched lazily.
 */
package com.app.dream11.react

import common.FeatureRegistry
import common.HomeFeature

internal object HomeFeatureInitializer : () -> HomeFeature {
    override fun invoke(): HomeFeature =
        FeatureRegistry.getInstance().getHomeFeature()
}
