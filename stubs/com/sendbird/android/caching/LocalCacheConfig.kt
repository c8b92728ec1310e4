// Stand-in for the Sendbird Chat SDK's local-cache settings (SDK not served; the stand-in keeps
// everything in memory, so the settings are only held).
package com.sendbird.android.caching

enum class CachedDataClearOrder { MESSAGE_COLLECTION_ACCESSED_AT }

class LocalCacheConfig {
    var maxSize: Long = 256L
    var clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT
}
