/*
 * Returns the registry's DepositFeature, aliased here as DepositSettings, each time it is invoked.
 */
package com.app.dream11.react

import common.DepositFeature as DepositSettings
import common.FeatureRegistry

internal object DepositFeatureInitializer : () -> DepositSettings {
    override fun invoke(): DepositSettings =
        FeatureRegistry.getInstance().getDepositFeature()
}
