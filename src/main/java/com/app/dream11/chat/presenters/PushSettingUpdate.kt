/*
 * Maps a chat channel to the request that sets its push preference to the value fixed at
 * construction.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import io.reactivex.ObservableSource

class PushSettingUpdate(private val isEnabled: Boolean) : (IChatChannel) -> ObservableSource<out Boolean> {
    override fun invoke(it: IChatChannel): ObservableSource<out Boolean> {
        return it.setPushPreference(isEnabled)
    }
}
