/*
 * Returns the registry's LoginFeature on every call, so it can be fetched lazily.
 */
package com.app.dream11.react

import common.FeatureRegistry
import common.LoginFeature

internal object LoginFeatureInitializer : () -> LoginFeature {
    override fun invoke(): LoginFeature =
        FeatureRegistry.getInstance().getLoginFeature()
}
