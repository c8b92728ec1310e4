/*
 * Abstract base for message types that carry files, sitting between the general message class and
 * concrete subclasses such as the multiple-files message. It adds no state of its own, and every
 * constructor only forwards to one of three superclass paths. Those paths build from a server JSON
 * object, build a new message from channel, request id, creation time, sender and sending status,
 * or do the same while also taking a source message being copied. Each subclass must supply a copy
 * method that returns its own type.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.main.SendbirdContext;
import com.google.gson.JsonObject;
import com.sendbird.android.user.Sender;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public abstract class BaseFileMessage extends BaseMessage {
    /**
     * Private, so subclasses reach it only through the public overload that takes the extra marker
     * argument.
     */
    private BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, JsonObject jsonObject) {
        super(sendbirdContext, channelManager, jsonObject);
    }

    private BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel, String requestId, long createdAt, Sender sender, SendingStatus sendingStatus) {
        super(sendbirdContext, channelManager, baseChannel, requestId, createdAt, sender, sendingStatus);
    }

    private BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel, String requestId, long createdAt, Sender sender, SendingStatus sendingStatus, BaseMessage baseMessage) {
        super(sendbirdContext, channelManager, baseChannel, requestId, createdAt, sender, sendingStatus, baseMessage);
    }

    /**
     * The marker argument is never read; it only makes this public signature differ from the
     * private one it forwards to.
     */
    public BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel, String requestId, long createdAt, Sender sender, SendingStatus sendingStatus, BaseMessage baseMessage, DefaultConstructorMarker defaultConstructorMarker) {
        this(sendbirdContext, channelManager, baseChannel, requestId, createdAt, sender, sendingStatus, baseMessage);
    }

    public BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel, String requestId, long createdAt, Sender sender, SendingStatus sendingStatus, DefaultConstructorMarker defaultConstructorMarker) {
        this(sendbirdContext, channelManager, baseChannel, requestId, createdAt, sender, sendingStatus);
    }

    public BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, JsonObject jsonObject, DefaultConstructorMarker defaultConstructorMarker) {
        this(sendbirdContext, channelManager, jsonObject);
    }

    /**
     * Implementations return a new instance of the concrete subclass. The multiple-files message
     * does this by rebuilding from its own JSON and then copying its extras map.
     */
    @NotNull
    public abstract BaseFileMessage copy$sendbird_release();
}
