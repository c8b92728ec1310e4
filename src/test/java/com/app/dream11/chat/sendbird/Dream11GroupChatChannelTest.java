package com.app.dream11.chat.sendbird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IGroupUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.ChatUser;
import com.app.dream11.chat.models.GroupUser;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.model.ErrorModel;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.params.InitParams;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.observers.TestObserver;

import static org.robolectric.Shadows.shadowOf;

/** Rules a group window rests on: the channel wrapper over the Sendbird stand-in. */
@RunWith(RobolectricTestRunner.class)
public class Dream11GroupChatChannelTest {

    /** Maps Sendbird objects the way SendbirdChatFeature does for text messages and members. */
    private static final class Extractor implements ISendbirdDataExtractor {
        final Map<String, String> storage = new HashMap<>();
        int sent;

        public IMessage getMessage(BaseMessage message) {
            return message instanceof UserMessage ? new TextMessage((UserMessage) message, getUserInfo(message.getSender()), null, null) : null;
        }

        public IChatUser getUserInfo(User user) {
            return new ChatUser(user, null, null, user.getUserId().equals(SendbirdChat.getCurrentUser().getUserId()));
        }

        public IGroupUser getGroupUser(Member member) {
            return new GroupUser(member, null, null, member.getUserId().equals(SendbirdChat.getCurrentUser().getUserId()));
        }

        public ErrorModel mapErrorFromSendbird(Throwable throwable) {
            ErrorModel error = new ErrorModel(throwable);
            error.getError().setHttpCode(((SendbirdException) throwable).getCode());
            return error;
        }

        public void onMessageSent(BaseChannel groupChannel) { sent++; }
        public void onMessageRead(BaseChannel groupChannel) { }
        public void onGroupMuteStatusChanged(BaseChannel groupChannel) { }
        public long getUserBanTime() { return 60; }
        public String getGroupUrl(String groupId) { return "https://groups.example/" + groupId; }
        public String getStringFromStorage(String key) { return storage.containsKey(key) ? storage.get(key) : ""; }
        public void setStringToStorage(String key, String value) { storage.put(key, value); }
        public String getEncryptedData(String plainText) { return plainText; }
    }

    private final Extractor extractor = new Extractor();
    private GroupChannel raw;

    @Before
    public void groupOfTwo() {
        SendbirdChat.init(new InitParams("APP", RuntimeEnvironment.getApplication(), false, null, false, null, null, 120, null),
                new InitResultHandler() {
                    public void onMigrationStarted() { }
                    public void onInitFailed(SendbirdException e) { throw new AssertionError(e); }
                    public void onInitSucceed() { }
                });
        SendbirdChat.connect("owner", null, (user, e) -> { });
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType("GROUP_CHAT");
        params.setName("Kings");
        params.setUserIds(Arrays.asList("guest"));
        params.setOperatorUserIds(Arrays.asList("owner"));
        List<GroupChannel> made = new ArrayList<>();
        GroupChannel.createChannel(params, (channel, e) -> made.add(channel));
        raw = made.get(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sentTextIsPendingThenSentAndLoadsAsHistory() {
        Dream11GroupChatChannel channel = new Dream11GroupChatChannel(raw, extractor);
        assertEquals("Kings", channel.getChannelName());
        assertTrue(channel.isUserOperator());
        assertTrue(channel.isGroupChannel());

        TestObserver<ChatChannelMessageEvent> send = channel.sendTextMessage("hello", null, "TEXT", null).test();
        idle();
        send.assertComplete().assertNoErrors().assertValueCount(2);
        assertEquals(MessageEvent.PENDING, send.values().get(0).getEvent());
        assertEquals(MessageEvent.MESSAGE_SENT, send.values().get(1).getEvent());
        assertEquals(1, extractor.sent);

        List<IMessage> history = channel.fetchInitialMessages(false, false).blockingFirst();
        assertEquals(1, history.size());
        assertEquals("hello", history.get(0).getMessage());
        assertEquals("hello", channel.getLastMessage().getMessage());
    }

    /** After a reconnect the window's message collection (the SDK's) loads what came meanwhile. */
    @Test
    public void afterAReconnectTheCollectionLoadsMessagesSentMeanwhile() {
        Dream11GroupChatChannel channel = new Dream11GroupChatChannel(raw, extractor);
        channel.sendTextMessage("first", null, "TEXT", null).test();
        idle();
        assertEquals(1, channel.fetchInitialMessages(false, false).blockingFirst().size());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        channel.sendTextMessage("meanwhile", null, "TEXT", null).test();
        idle();
        channel.fetchMessagesChanges(20, false).test().assertNoValues();

        SendbirdChat.disconnectWebSocket(null);
        SendbirdChat.connect("owner", null, null);

        List<IMessage> changes = channel.fetchMessagesChanges(20, false).test().values().get(0);
        assertEquals(1, changes.size());
        assertEquals("meanwhile", changes.get(0).getMessage());
    }

    @Test
    public void invitedMemberCannotSendAndGetsAnErrorEventNotAStreamError() {
        SendbirdChat.connect("guest", null, (user, e) -> { });
        Dream11GroupChatChannel channel = new Dream11GroupChatChannel(raw, extractor);
        assertFalse(channel.hasUserJoinedThisGroup());

        TestObserver<ChatChannelMessageEvent> send = channel.sendTextMessage("hi", null, "TEXT", null).test();
        idle();
        send.assertNoErrors().assertComplete();
        ChatChannelMessageEvent last = send.values().get(send.values().size() - 1);
        assertEquals(MessageEvent.ERROR, last.getEvent());
        assertNotNull(last.getError());
        assertEquals(900020, last.getError().getError().getHttpCode());

        // Joining lets the same member send.
        channel.joinChannel().test().assertValue(true);
        TestObserver<ChatChannelMessageEvent> again = channel.sendTextMessage("hi", null, "TEXT", null).test();
        idle();
        assertEquals(MessageEvent.MESSAGE_SENT, again.values().get(1).getEvent());
    }
}
