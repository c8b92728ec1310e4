package o

import android.content.Context

/** The app the feature-flag module runs in. */
class AppInfo(val context: Context?)
