// Stand-in for the Sendbird Chat SDK's log tags (SDK not served).
package com.sendbird.android.internal.log

enum class PredefinedTag { DB, MESSAGE_SYNC }
