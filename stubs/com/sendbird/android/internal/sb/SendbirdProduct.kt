// Stand-in for the Sendbird Chat SDK's product and platform names of its user agent (SDK not
// served): the values the tree's SendbirdSdkInfo and SbSdkUserAgent use.
package com.sendbird.android.internal.sb

enum class SendbirdProduct(val value: String) { CHAT("chat") }

enum class SendbirdPlatform(val value: String) { ANDROID("android") }
