package com.app.dream11.chat.interfaces;

import io.reactivex.Observable;

/** A group channel (Dream11GroupChatChannel). */
public interface IGroupChatChannel extends IChatChannel {
    /** Mutes (push off) or unmutes (push on) this group's notifications for the user. */
    default Observable<Boolean> updatePushSettings(boolean isMuted) {
        return setPushPreference(!isMuted);
    }
}
