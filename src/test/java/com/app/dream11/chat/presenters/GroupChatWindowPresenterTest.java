package com.app.dream11.chat.presenters;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.ChatMessageState;
import com.app.dream11.chat.models.MessageLongClickOptions;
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

import common.ChatComponent;
import o.DataViewEvent;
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

    /**
     * The window's actions as its fragment calls them: a long-press on one's own message offers
     * reply and copy but not report; reply quotes it above the input bar; a GIF picked in the GIF
     * sheet goes into the channel.
     */
    @Test
    public void longPressRepliesAndSendsGif() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Queens");
        chat.getGroupChannelById(url).blockingFirst().sendTextMessage("mine", null, "TEXT", null).test();
        shadowOf(Looper.getMainLooper()).idle();
        GroupChatWindowPresenter presenter = ChatComponent.getInstance().createGroupChatWindowPresenter();
        List<Object> events = new ArrayList<>();
        presenter.onCreateView(events::add);
        presenter.onStart(new GroupChatFlowState(url, "chat_list"));
        waitFor(() -> presenter.getChatWindowVM().listOfSections().size() == 1);
        ChatMessageVM own = presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0);

        presenter.onMessageLongClicked(own, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        MessageLongClickOptions options = (MessageLongClickOptions) ((DataViewEvent) events.get(events.size() - 1)).getData();
        assertTrue(options.getShouldShowReply() && options.getShouldShowCopy());
        assertFalse(options.getShouldShowReport());
        presenter.onActionModeReplyMessage();
        assertEquals("mine", presenter.pageVM.chatInputbarVM().getCurrentReplyToMessage().get().getMessageText());

        presenter.sendGifMessage("g1", "gif", "https://media.example/g1.gif", 100, 80, "GIF");
        IChatChannel channel = chat.getGroupChannelById(url).blockingFirst();
        waitFor(() -> "GIF_STICKER_MESSAGE".equals(channel.getLastMessage().getCustomType()));
    }

    /** Lets the presenter's background work (io scheduler) and its main-thread results run. */
}
