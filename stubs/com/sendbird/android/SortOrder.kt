// Stand-in for the Sendbird Chat SDK's sort order (SDK not served): a message collection's order.
package com.sendbird.android

enum class SortOrder { ASC, DESC }
