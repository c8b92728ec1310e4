// Stand-in for the Sendbird Chat SDK's HTTP client kinds (SDK not served); requests use DEFAULT.
package com.sendbird.android.internal.network.client

enum class OkHttpType { DEFAULT }
