package core

import android.app.Activity
import android.content.Intent

/** A wallet's operations that take back the result of an activity they started (WalletActivity forwards it). */
interface ActivityResultOperation {
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
}
