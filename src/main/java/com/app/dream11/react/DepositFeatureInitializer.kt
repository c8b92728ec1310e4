package com.app.dream11.react

import common.DepositSettings
import common.FeatureRegistry

/**
 * Supplies deposit settings from the registry each time it is invoked.
 */
internal object DepositFeatureInitializer : () -> DepositSettings {
    override fun invoke(): DepositSettings =
        FeatureRegistry.getInstance().getStateDrawable()
}
