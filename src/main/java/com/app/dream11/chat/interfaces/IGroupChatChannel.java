package com.app.dream11.chat.interfaces;

import io.reactivex.Observable;

/** A group channel (Dream11GroupChatChannel). */
public interface IGroupChatChannel extends IChatChannel {
    /**
     * Sets the user's push setting for this group: the window passes the new setting (the negated
     * current one), so false mutes and true unmutes.
     */
    default Observable<Boolean> updatePushSettings(boolean pushEnabled) {
        return setPushPreference(pushEnabled);
    }
}
