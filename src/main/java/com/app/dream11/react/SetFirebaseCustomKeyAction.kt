package com.app.dream11.react

import common.CustomKeyLogger

internal class SetFirebaseCustomKeyAction(
    private val key: String,
    private val value: String,
    private val module: D11ReactJSIModuleImpl,
) : () -> Unit {
    /**
     * Records the custom key, then forwards only its value to appFeature.
     */
    override fun invoke() {
        CustomKeyLogger.setCustomKey(key, value)
        module.appFeature.updateCustomKeyValue(value)
    }
}
