/*
 * Immutable feature update that carries a chat's channel URL, profile picture, chat type and
 * source. It is always tagged with the CURRENT_RETAIN_CHAT event type, which is passed to the
 * FeatureUpdate base.
 */
package com.app.dream11.chat.models;

import com.app.dream11.core.event.EventType;
import com.app.dream11.model.FeatureUpdate;

import kotlin.jvm.internal.Intrinsics;

public final class ChatRetainFeatureUpdate extends FeatureUpdate {
    private final String channelUrl;
    private final String profilePic;
    private final String chatType;
    private final String source;

    /**
     * A null channelUrl, chatType or source throws an exception. profilePic is not checked, so it
     * may be null and getProfilePic can then return null.
     */
    public ChatRetainFeatureUpdate(String channelUrl, String profilePic, String chatType, String source) {
        super(EventType.CURRENT_RETAIN_CHAT);
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(chatType, "chatType");
        Intrinsics.checkNotNullParameter(source, "source");
        this.channelUrl = channelUrl;
        this.profilePic = profilePic;
        this.chatType = chatType;
        this.source = source;
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final String getChatType() {
        return this.chatType;
    }

    public final String getSource() {
        return this.source;
    }
}
