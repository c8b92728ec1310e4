// Stand-in for the Sendbird Chat SDK's channel-list query and filters (SDK not served): lists the
// current user's channels from the stand-in store, one page per call.
package com.sendbird.android.channel.query

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelListQueryResultHandler
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.user.MemberState

enum class GroupChannelListQueryOrder { CHRONOLOGICAL, LATEST_LAST_MESSAGE, CHANNEL_NAME_ALPHABETICAL }

enum class MyMemberStateFilter { ALL, JOINED, INVITED }

enum class MemberStateFilter { ALL, JOINED, INVITED }

class GroupChannelListQuery internal constructor(internal val params: GroupChannelListQueryParams) {
    private var offset = 0
    var hasNext: Boolean = true
        private set

    /** Every channel of the current user the filters keep, in the query's order. */
    internal fun matching(): List<GroupChannel> {
        val me = SendbirdChat.currentUser?.userId ?: return emptyList()
        val list = SendbirdChat.channels.values.filter { c ->
            val mine = c.members.firstOrNull { it.userId == me } ?: return@filter false
            (params.customTypesFilter?.let { c.customType in it } ?: true) &&
                (params.includeEmpty || c.lastMessage != null) &&
                when (params.myMemberStateFilter) {
                    MyMemberStateFilter.ALL -> true
                    MyMemberStateFilter.JOINED -> mine.memberState == MemberState.JOINED
                    MyMemberStateFilter.INVITED -> mine.memberState == MemberState.INVITED
                }
        }
        return when (params.order) {
            GroupChannelListQueryOrder.CHRONOLOGICAL -> list.sortedByDescending { it.createdAt }
            GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> list.sortedBy { it.name }
            GroupChannelListQueryOrder.LATEST_LAST_MESSAGE -> list.sortedByDescending { it.lastMessage?.createdAt ?: it.createdAt }
        }
    }

    fun next(handler: GroupChannelListQueryResultHandler) {
        SendbirdChat.requireConnection()?.let { handler.onResult(null, it); return }
        val all = matching()
        val page = all.drop(offset).take(params.limit)
        offset += page.size
        hasNext = offset < all.size
        handler.onResult(page, null)
    }
}
