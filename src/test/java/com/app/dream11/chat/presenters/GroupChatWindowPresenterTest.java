package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.ChatMessageState;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import common.ChatComponent;
import common.SettingsStore;
import com.app.dream11.chat.ChatTestLogin;
import stubs.server.StandInServer;

/**
 * C3: the group chat window's presenter, as the window's fragment gets it from the chat component,
 * opens a group of the Sendbird stand-in, shows its history, and sends a text into the channel.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatWindowPresenterTest {

    @Test
    public void opensGroupShowsHistoryAndSendsText() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Kings");
        chat.getGroupChannelById(url).blockingFirst().sendTextMessage("hello", null, "TEXT", null).test();
        shadowOf(Looper.getMainLooper()).idle();

        GroupChatWindowPresenter presenter = ChatComponent.getInstance().createGroupChatWindowPresenter();
        presenter.onStart(new GroupChatFlowState(url, "chat_list"));
        waitFor(() -> presenter.getChatWindowVM().listOfSections().size() == 1);

        assertEquals("Kings", presenter.getChatWindowVM().getGroupName().get());
        List<ChatMessageVM> day = presenter.getChatWindowVM().listOfSections().get(0).getItems();
        assertEquals(1, day.size());
        assertEquals("hello", day.get(0).getIMessage().getMessage());
        assertTrue(day.get(0).isSentBySelf());

        presenter.onSendTextMessageRequested("hi there", null);
        waitFor(() -> day.size() == 2 && day.get(1).getIMessage().getMessageState() == ChatMessageState.SENT);

        assertEquals("hi there", day.get(1).getIMessage().getMessage());
        IChatChannel channel = chat.getGroupChannelById(url).blockingFirst();
        List<IMessage> history = channel.fetchInitialMessages(false, false).blockingFirst();
        assertEquals(2, history.size());
        assertEquals("hi there", channel.getLastMessage().getMessage());
    }

    /** Lets the presenter's background work (io scheduler) and its main-thread results run. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
