package common

import core.PermissionResultListener

/**
 * The answer to a runtime permission request asked through core.PermissionHelper, without the
 * permission's name. Callers implement either onPermissionGranted/onPermissionDenied or
 * onGranted/onDenied (one role under two shapes in the tree).
 */
interface PermissionCallback : PermissionResultListener {
    fun onGranted() {}
    fun onDenied() {}
    fun onNeverAskAgain() {}
    fun onPermissionGranted() = onGranted()
    fun onPermissionDenied() = onDenied()
    override fun onPermissionGranted(permission: String) = onPermissionGranted()
    override fun onPermissionDenied(permission: String) = onPermissionDenied()
}
