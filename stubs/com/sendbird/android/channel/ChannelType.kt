// Stand-in for the Sendbird Chat SDK's channel kinds (SDK not served): the type the tree's
// params copies name.
package com.sendbird.android.channel

enum class ChannelType(val value: String) { OPEN("open"), GROUP("group"), FEED("feed") }
