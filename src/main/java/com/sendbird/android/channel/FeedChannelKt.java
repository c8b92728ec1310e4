/*
 * Runs a caller's block on a group channel, handing it a feed channel's underlying group channel
 * instead of the feed itself.
 */
package com.sendbird.android.channel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class FeedChannelKt {
    public static final <T> T eitherGroupOrFeed(@NotNull BaseChannel channel, Function1<? super GroupChannel, ? extends T> block) {
        T result = null;
        switch (channel.getChannelType()) {
            case GROUP:
                result = block.invoke((GroupChannel) channel);
                break;
            case FEED:
                result = block.invoke(((FeedChannel) channel).getGroupChannel$sendbird_release());
                break;
        }
        // Null for channel types other than GROUP and FEED, because the block is never invoked for
        // them.
        return result;
    }
}
