/*
 * Immutable, serializable chat message holding an id, text, custom type, raw data and an optional
 * sender. The constructor fixes a caption once, taken from the data for file-type messages and
 * from the text otherwise. getMessageTextWithIcons then turns that caption into a preview line
 * with a type icon in front.
 */
package com.app.dream11.chat;

import com.app.dream11.chat.models.ChatMessageTypeSupportHelper;
import com.giphy.sdk.ui.GPHContentType;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatMessageInfo implements Serializable {

    private static final long serialVersionUID = 58745371746523L;

    public static final Companion Companion = new Companion(null);

    private final String id;
    private final String messageText;
    private final String messageCustomType;
    private final String messageData;
    /**
     * The only field that may be null: a message with no known sender keeps null here.
     */
    private final ChatSenderInfo messageSender;
    private final String caption;

    public ChatMessageInfo(String id, String messageText, String messageCustomType, String messageData, ChatSenderInfo messageSender) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(messageText, "messageText");
        Intrinsics.checkNotNullParameter(messageCustomType, "messageCustomType");
        Intrinsics.checkNotNullParameter(messageData, "messageData");
        this.id = id;
        this.messageText = messageText;
        this.messageCustomType = messageCustomType;
        this.messageData = messageData;
        this.messageSender = messageSender;
        // ChatMessageTypeSupportHelper decides whether the custom type is a file message. If it
        // is, the caption is parsed out of messageData for that type; otherwise messageText is
        // used unchanged.
        this.caption = ChatMessageTypeSupportHelper.Companion.isSupportedFileMessageCustomTypes(messageCustomType) ? ChatFeatureContants.extractFileMessageCaption(messageData, messageCustomType) : messageText;
    }

    /**
     * Mask bit 16 marks messageSender as omitted and puts null in its place; other bits have no
     * effect, and the other values are used as passed.
     */
    public ChatMessageInfo(String id, String messageText, String messageCustomType, String messageData, ChatSenderInfo messageSender, int mask, DefaultConstructorMarker marker) {
        this(id, messageText, messageCustomType, messageData, (mask & 16) != 0 ? null : messageSender);
    }

    public final String getId() {
        return this.id;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    public final String getMessageCustomType() {
        return this.messageCustomType;
    }

    public final String getMessageData() {
        return this.messageData;
    }

    public final ChatSenderInfo getMessageSender() {
        return this.messageSender;
    }

    public final String getMessageTextWithIcons() {
        StringBuilder sb = new StringBuilder();
        if (ChatMessageTypeSupportHelper.Companion.isSupportedFileMessageCustomTypes(this.messageCustomType)) {
            if (Intrinsics.areEqual((Object) this.messageCustomType, (Object) "GIF_STICKER_MESSAGE")) {
                // This branch runs only when the helper counts GIF_STICKER_MESSAGE as a file type.
                // A media type equal to GPHContentType.gif's name gets the film icon, and any
                // other value gets the burst icon; a space and the caption follow either icon.
                sb.append(Intrinsics.areEqual((Object) GPHContentType.gif.name(), (Object) ChatFeatureContants.extractGIFMessageMediaType(this.messageData)) ? "📽" : "💥");
                sb.append(" ");
                sb.append(this.caption);
            } else if (StringsKt.isBlank((CharSequence) this.caption)) {
                sb.append("📷 Photo");
            } else {
                sb.append("📷 ");
                sb.append(this.caption);
            }
        } else {
            sb.append(this.caption);
        }
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "builder.toString()");
        return text;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
