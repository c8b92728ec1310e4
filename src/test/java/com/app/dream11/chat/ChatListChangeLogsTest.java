package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.groups.ChannelData;
import com.app.dream11.chat.groups.ChannelEvent;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.UserMessageCreateParams;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * After a reconnect the chat list's channel collection reports the channels that got messages
 * meanwhile (the SDK's channel change logs), which the chat feature passes on as ON_NEW_MESSAGE.
 * Own JVM: the chat feature is bound to the first app.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListChangeLogsTest {
    @Test
    public void aReconnectReportsTheChannelsWithNewMessages() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        IChatFeature chat = ChatTestLogin.connect(server);
        ChatTestLogin.channel("GROUP_CHAT", "Quiet");
        String busy = ChatTestLogin.channel("GROUP_CHAT", "Busy");
        chat.getChatListQuery(20);
        TestObserver<ChannelData> events = chat.subscribeChannelEvents().test();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GroupChannel.getChannel(busy, (channel, e) -> channel.sendUserMessage(new UserMessageCreateParams("hi"), null));
        shadowOf(Looper.getMainLooper()).idle();

        SendbirdChat.disconnectWebSocket(null);
        SendbirdChat.connect("42", "tok-42", null);

        List<String> updated = new ArrayList<>();
        for (ChannelData data : events.values()) {
            if (data.getEvent() == ChannelEvent.ON_NEW_MESSAGE) {
                for (IChatChannel channel : data.getChatChannelList()) {
                    updated.add(channel.getChannelUrl());
                }
            }
        }
        assertEquals(List.of(busy), updated);
    }
}
