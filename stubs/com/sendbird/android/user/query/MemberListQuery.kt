// Stand-in for the Sendbird Chat SDK's member and operator list queries (SDK not served): pages
// through the stand-in channel's members.
package com.sendbird.android.user.query

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.handler.MembersHandler
import com.sendbird.android.handler.UsersHandler
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState

class MemberListQuery internal constructor(
    private val channel: GroupChannel,
    private val params: MemberListQueryParams
) {
    enum class Order { MEMBER_NICKNAME_ALPHABETICAL, OPERATOR_THEN_MEMBER_ALPHABETICAL }

    private var offset = 0
    var hasNext: Boolean = true
        private set

    fun next(handler: MembersHandler) {
        val all = channel.members.filter { m ->
            when (params.memberStateFilter) {
                MemberStateFilter.JOINED -> m.memberState == MemberState.JOINED
                MemberStateFilter.INVITED -> m.memberState == MemberState.INVITED
                MemberStateFilter.ALL -> true
            } && (params.nicknameStartsWithFilter?.let { m.nickname.startsWith(it) } ?: true)
        }.sortedWith(
            if (params.order == Order.OPERATOR_THEN_MEMBER_ALPHABETICAL)
                compareBy<Member>({ it.role != Role.OPERATOR }, { it.nickname })
            else compareBy { it.nickname }
        )
        val page = all.drop(offset).take(params.limit)
        offset += page.size
        hasNext = offset < all.size
        handler.onResult(page, null)
    }
}

class OperatorListQuery internal constructor(private val channel: GroupChannel, private val limit: Int) {
    private var offset = 0
    var hasNext: Boolean = true
        private set

    fun next(handler: UsersHandler) {
        val all = channel.members.filter { it.role == Role.OPERATOR }
        val page = all.drop(offset).take(limit)
        offset += page.size
        hasNext = offset < all.size
        handler.onResult(page, null)
    }
}
