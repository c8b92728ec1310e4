/*
 * Receives the result of a storage permission request for an app update. A grant starts the update
 * on startModule with the stored payload. A denial or a never-ask-again answer both report an
 * update error through errorModule.
 */
package com.app.dream11.react

import common.PermissionCallback
import java.io.Serializable
import java.util.HashMap

class DownloadPermissionCallback(
    private val data: HashMap<String, Serializable?>?,
    private val startModule: D11ReactJSIModuleImpl,
    private val errorModule: D11ReactJSIModuleImpl,
) : PermissionCallback {
    override fun onGranted() {
        startModule.startAppUpdate(data)
    }

    override fun onDenied() {
        errorModule.appUpdateError()
    }

    override fun onNeverAskAgain() {
        errorModule.appUpdateError()
    }
}
