package com.app.dream11.chat.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.models.ListDirection;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import common.ChatComponent;
import common.PresenterFactory;
import common.SettingsStore;
import com.app.dream11.chat.ChatTestLogin;
import stubs.server.StandInServer;

/**
 * A group's history, read through the app's chat feature from the Sendbird stand-in, fills the
 * chat window's day sections; a run of messages from one sender shows one picture and one name.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWindowMessagingHelperTest {

    @Test
    public void historyFillsDaySectionsAndGroupsOneSendersRun() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        IChatFeature chat = ChatTestLogin.connect(server);

        String url = ChatTestLogin.channel("GROUP_CHAT", "Kings");

        IChatChannel group = chat.getGroupChannelById(url).blockingFirst();
        send(group, "first");
        send(group, "second");
        ChatTestLogin.memberActs(chat, url, asMember -> asMember.sendTextMessage("reply", null, "TEXT", null).test());

        ChatWindowMessagingHelper helper = new ChatWindowMessagingHelper();
        IMessageHandler handler = (IMessageHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMessageHandler.class}, (proxy, method, args) -> null);
        List<ChatMessageVM> page = helper.fetchInitialMessages(chat.getGroupChannelById(url).blockingFirst(), handler, "42",
                PresenterFactory.getInstance().getResources(), false, false).blockingFirst();
        BaseChatWindowVM window = new BaseChatWindowVM(null, null);
        HashMap<Long, Long> shown = new HashMap<>();
        assertEquals(1, helper.addListOfMessages(page, ListDirection.BOTTOM, window, shown));

        assertEquals(1, window.listOfSections().size());
        List<ChatMessageVM> day = window.listOfSections().get(0).getItems();
        assertEquals(3, day.size());
        assertEquals(3, shown.size());
        ChatMessageVM first = day.get(0), second = day.get(1), reply = day.get(2);
        assertTrue(first.isSentBySelf());
        assertFalse(reply.isSentBySelf());
        // One sender's run: the picture shows on its last message, the name on its first.
        assertFalse(first.getShowProfilePic());
        assertTrue(first.getShowUserTeamName());
        assertTrue(second.getShowProfilePic());
        assertFalse(second.getShowUserTeamName());
        assertTrue(reply.getShowUserTeamName());
        // Positions count the day label before the section's messages.
        assertEquals(Integer.valueOf(2), helper.getMessageIndex(window.getMessages(), second.getIMessage().getMessageTimestamp()).getFirst());
        assertEquals(Integer.valueOf(-1), helper.getMessageIndex(window.getMessages(), 5L).getFirst());
    }

    private static void send(IChatChannel channel, String text) throws InterruptedException {
        channel.sendTextMessage(text, null, "TEXT", null).test();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(3);
    }
}
