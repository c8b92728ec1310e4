/*
 * A file message that also carries a media id, type, URL and pixel dimensions, all fixed at
 * construction. It derives a width-to-height ratio from those dimensions.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage;

import kotlin.jvm.internal.Intrinsics;

public final class GifStickerMediaMessage extends FileMessage implements IGifStickerMediaMessage {
    private final String mediaId;
    private final int height;
    private final String mediaType;
    private final String mediaUrl;
    private final int width;

    /**
     * Text, sender and parent reply go to FileMessage. Media id, type and URL must be non-null,
     * while height and width are stored as given with no range check.
     */
    public GifStickerMediaMessage(com.sendbird.android.message.FileMessage fileMessage, String messageText, IChatUser sender, ReplyMessage parentMessage, String mediaId, String mediaType, String mediaUrl, int height, int width) {
        super(fileMessage, messageText, sender, parentMessage);
        Intrinsics.checkNotNullParameter(fileMessage, "message");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
        this.height = height;
        this.width = width;
    }

    @Override
    public String getMediaId() {
        return this.mediaId;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public String getMediaType() {
        return this.mediaType;
    }

    @Override
    public String getMediaUrl() {
        return this.mediaUrl;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public float getAspectRatio() {
        float f;
        float width2 = (float) getWidth();
        float height2 = (float) getHeight();
        boolean z = false;
        // Both sides must be positive before dividing. For example, 480 by 240 gives 2.0, while a
        // zero or negative width or height gives 0.0 instead of infinity or NaN.
        if (width2 > 0.0f) {
            z = true;
        }
        if (!z || height2 <= 0.0f) {
            f = 0.0f;
        } else {
            f = width2 / height2;
        }
        return f;
    }
}
