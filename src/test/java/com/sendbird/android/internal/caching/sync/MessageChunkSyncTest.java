package com.sendbird.android.internal.caching.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.collection.MessageCollectionInitPolicy;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.internal.message.MessageChunk;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.InitParams;
import com.sendbird.android.params.MessageCollectionCreateParams;
import com.sendbird.android.params.MessageListParams;
import com.sendbird.android.params.UserMessageCreateParams;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A message collection opened after new messages merges them into the channel's synced chunk. */
@RunWith(RobolectricTestRunner.class)
public class MessageChunkSyncTest {
    @Test
    public void aLaterCollectionExtendsTheSyncedChunkToNewMessages() {
        SendbirdChat.init(new InitParams("app-chunks", RuntimeEnvironment.getApplication(), true, null, true, null, null, 10, null),
                new InitResultHandler() {
                    @Override public void onMigrationStarted() { }
                    @Override public void onInitFailed(SendbirdException e) { }
                    @Override public void onInitSucceed() { }
                });
        SendbirdChat.connect("u1", null, null);
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setUserIds(Collections.singletonList("u2"));
        List<GroupChannel> made = new ArrayList<>();
        GroupChannel.createChannel(params, (c, e) -> made.add(c));
        GroupChannel channel = made.get(0);
        List<BaseMessage> sent = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                open(channel);
            }
            channel.sendUserMessage(new UserMessageCreateParams("m" + i), (UserMessage m, SendbirdException e) -> sent.add(m));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(sent.get(1).getCreatedAt(), channel.getMessageChunk().getLatestTs());

        open(channel);

        MessageChunk chunk = channel.getMessageChunk();
        assertEquals(sent.get(0).getCreatedAt(), chunk.getOldestTs());
        assertEquals(sent.get(2).getCreatedAt(), chunk.getLatestTs());
        assertTrue(chunk.getPrevSyncDone());
    }

    private static void open(GroupChannel channel) {
        SendbirdChat.createMessageCollection(new MessageCollectionCreateParams(channel, new MessageListParams()))
                .initialize(MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API, null);
    }
}
