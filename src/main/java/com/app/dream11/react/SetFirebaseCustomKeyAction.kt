package com.app.dream11.react

import com.google.firebase.crashlytics.FirebaseCrashlytics
import o.CustomKeyLogger

internal class SetFirebaseCustomKeyAction(
    private val key: String,
    private val value: String,
    private val module: D11ReactJSIModuleImpl,
) : () -> Unit {
    /**
     * Records the custom key in the crash reports, then hands it to appFeature.
     */
    override fun invoke() {
        CustomKeyLogger(FirebaseCrashlytics.getInstance()).log(key, value)
        module.appFeature.setCustomKey(key, value)
    }
}
