// Stand-in for the Sendbird Chat SDK's local message upsert result (SDK not served): how a
// message's sending state moved in the local store, as the tree's BaseMessageCollection reads it.
package com.sendbird.android.internal.caching

import com.sendbird.android.message.BaseMessage

data class MessageUpsertResult(
    val deletedMessage: BaseMessage?,
    val upsertedMessage: BaseMessage,
    val type: UpsertType
) {
    enum class UpsertType {
        NOTHING, PENDING_CREATED, PENDING_TO_FAILED, FAILED_TO_PENDING, PENDING_TO_SUCCEEDED, FAILED_TO_SUCCEEDED, TRANSLATED
    }
}
