package common

import com.facebook.react.modules.core.PermissionListener

/** A screen fragment that React Native modules can ask for permissions; the result goes to the listener. */
interface PermissionAwareFragment {
  fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: PermissionListener)
}
