// Written for o/OkHttpCallback.kt (its onFailure calls log(tag, message)):
// writes the message to the device log at debug level.
package o

import android.util.Log

fun log(tag: String, message: String) {
    Log.d(tag, message)
}
