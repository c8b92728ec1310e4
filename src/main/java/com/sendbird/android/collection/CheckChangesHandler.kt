/*
 * Reconciles a collection with its group channel's state. When the current user is a JOINED
 * member, it refreshes the channel, requests change logs, checks for a huge gap and, if
 * isDirtyHasPrevious is set, confirms hasPrevious. Otherwise it reports the channel as deleted.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.user.MemberState

internal class CheckChangesHandler(
    private val collection: BaseMessageCollection<*>,
) : Function1<GroupChannel, Unit> {
    override fun invoke(groupChannel: GroupChannel) {
        Logger.dev(
            ">> ${collection.className}::checkChanges(), memberState: ${groupChannel.myMemberState}, unsafe: ${collection.isDirtyHasPrevious}"
        )
        if (groupChannel.myMemberState == MemberState.JOINED) {
            collection.refreshChannel(CollectionEventSource.CHANNEL_CHANGELOG, EventDetail.ChannelChangelogs)
            collection.requestChangeLogs()
            collection.internalCheckHugeGapAndFillGap()
            if (collection.isDirtyHasPrevious) collection.confirmHasPrevious()
        } else {
            // Any member state other than JOINED leads here, and the deletion notice is dispatched
            // through runOnThreadOption with the collection rather than called directly.
            runOnThreadOption(collection, ChannelDeletedNotifier(collection, groupChannel))
        }
    }
}
