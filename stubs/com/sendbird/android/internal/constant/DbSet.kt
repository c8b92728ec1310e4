// Stand-in for the Sendbird Chat SDK's local-cache column sets (SDK not served), written for the
// tree's SqlcipherBaseChannelDaoImpl: the channel columns its cursorToEntity reads (the serialized
// channel and its synced message range).
package com.sendbird.android.internal.constant

object DbSet {
    @JvmField
    val CHANNEL_COLUMNS_SERIALIZE: Array<String> =
        arrayOf("serialized_data", "synced_range_oldest", "synced_range_latest", "synced_range_prev_done")
}
