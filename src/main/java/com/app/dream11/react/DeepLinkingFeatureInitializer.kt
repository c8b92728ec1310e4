/*
 * Returns the registry's DeepLinkingFeature on every call, so it can be fetched lazily.
 */
package com.app.dream11.react

import common.DeepLinkingFeature
import common.FeatureRegistry

internal object DeepLinkingFeatureInitializer : () -> DeepLinkingFeature {
    override fun invoke(): DeepLinkingFeature =
        FeatureRegistry.getInstance().getDeepLinkingFeature()
}
