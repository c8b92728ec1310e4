/*
 * Casts a group chat channel to the general chat channel type, so it can serve as a mapping
 * function.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IGroupChatChannel

object ChannelObservableMapper : (IGroupChatChannel) -> IChatChannel {
    override fun invoke(it: IGroupChatChannel): IChatChannel {
        return it as IChatChannel
    }
}
