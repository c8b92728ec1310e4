// Stand-in for the Sendbird Chat SDK's shared Gson (SDK not served; gson itself is served and
// takes the place of the SDK's shaded copy).
package com.sendbird.android.internal

import com.google.gson.Gson

object GsonHolder {
    val gson: Gson = Gson()
}
