/*
 * Predicate, shared as one instance, that keeps a group channel only when it is public.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

private object IsPublicChannelFilter : Function1<GroupChannel, Boolean> {
    override fun invoke(groupChannel: GroupChannel): Boolean = groupChannel.isPublic
}
