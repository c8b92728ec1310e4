package com.app.dream11.chat.presenters;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;

import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.ChatMessageState;
import com.app.dream11.chat.models.MessageLongClickOptions;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o.PresenterDataEvent;
import common.SettingsStore;
import com.app.dream11.chat.ChatTestLogin;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/**
 * The group chat window's presenter, as the window's fragment gets it from the chat component,
 * opens a group of the Sendbird stand-in, shows its history, and sends a text into the channel.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatWindowPresenterTest {
    @Before
    public void crashHandler() {
        UncaughtHandler.install();
    }

    @Test
    public void opensGroupShowsHistoryAndSendsText() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Kings");
        chat.getGroupChannelById(url).blockingFirst().sendTextMessage("hello", null, "TEXT", null).test();
        shadowOf(Looper.getMainLooper()).idle();

        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());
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
        List<Object> events = new ArrayList<>();
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, events);
        waitFor(() -> presenter.getChatWindowVM().listOfSections().size() == 1);
        ChatMessageVM own = presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0);

        presenter.onMessageLongClicked(own, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        MessageLongClickOptions options = (MessageLongClickOptions) ((PresenterDataEvent) events.get(events.size() - 1)).getData();
        assertTrue(options.getShouldShowReply() && options.getShouldShowCopy());
        assertFalse(options.getShouldShowReport());
        presenter.onActionModeReplyMessage();
        assertEquals("mine", presenter.pageVM.chatInputbarVM().getCurrentReplyToMessage().get().getMessageText());

        presenter.sendGifMessage("g1", "gif", "https://media.example/g1.gif", 100, 80, "GIF");
        IChatChannel channel = chat.getGroupChannelById(url).blockingFirst();
        waitFor(() -> "GIF_STICKER_MESSAGE".equals(channel.getLastMessage().getCustomType()));
    }

    /**
     * A text sent while a message is quoted goes into the channel as its reply: the Sendbird
     * stand-in stores it as REPLY_MESSAGE with the parent, which the window shows above the reply;
     * the quote is cleared.
     */
    @Test
    public void replySentWithAQuoteCarriesItsParent() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Replies");
        chat.getGroupChannelById(url).blockingFirst().sendTextMessage("toss?", null, "", null).test();
        shadowOf(Looper.getMainLooper()).idle();
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());
        waitFor(() -> presenter.getChatWindowVM().listOfSections().size() == 1);
        List<ChatMessageVM> day = presenter.getChatWindowVM().listOfSections().get(0).getItems();

        presenter.onMessageSwiped(day.get(0));
        presenter.onSendTextMessageRequested("heads", null);
        waitFor(() -> day.size() == 2 && day.get(1).getIMessage().getMessageState() == ChatMessageState.SENT);

        List<GroupChannel> group = new ArrayList<>();
        GroupChannel.getChannel(url, (channel, e) -> group.add(channel));
        assertEquals("REPLY_MESSAGE", group.get(0).getLastMessage().getCustomType());
        TextMessage reply = (TextMessage) chat.getGroupChannelById(url).blockingFirst().getLastMessage();
        assertEquals("heads", reply.getMessage());
        assertEquals("toss?", reply.getParentMessage().getMessageText());
        assertEquals(day.get(0).getIMessage().getMessageId(), reply.getParentMessage().getMessageId());
        assertEquals("toss?", day.get(1).getParentMessageVM().getMessageText());
        assertEquals(null, presenter.pageVM.chatInputbarVM().getCurrentReplyToMessage().get());
    }

    /**
     * Invited by user 7, the member leaves and blocks 7 from the window's exit prompt: the
     * Sendbird stand-in no longer lists 42 in the group, the server gets the BlockAndExit status
     * for inviter 7, and the window closes (event 8).
     */
    @Test
    public void exitAndBlockLeavesGroupAndBlocksInviter() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        ChatTestLogin.connect(server);
        server.answer("GetUserStatusQuery", "{\"data\":{\"getUserStatus\":{\"__typename\":\"UserStatus\","
                + "\"success\":true,\"status\":true,\"inviterId\":7,\"teamName\":\"Sevens\"}}}");
        server.answer("UpdateUserStatusMutation", "{\"data\":{\"updateUserStatus\":{\"__typename\":\"Status\","
                + "\"success\":true,\"message\":\"ok\"}}}");
        String url = ChatTestLogin.channel("GROUP_CHAT", "Invited");
        List<Object> events = new ArrayList<>();
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, events);
        waitFor(() -> presenter.getChatWindowVM().getExitOrContinueGroupVM().get() != null);

        presenter.onExitAndBlockClicked(7);
        waitFor(() -> events.stream().anyMatch(e -> e instanceof PresenterDataEvent && ((PresenterDataEvent) e).getId() == 8));

        List<GroupChannel> group = new ArrayList<>();
        GroupChannel.getChannel(url, (channel, e) -> group.add(channel));
        assertEquals(Arrays.asList("7"), group.get(0).getMembers().stream().map(m -> m.getUserId()).collect(java.util.stream.Collectors.toList()));
        StandInServer.Request status = server.requests().stream()
                .filter(r -> "UpdateUserStatusMutation".equals(r.operationName)).findFirst().get();
        assertTrue(status.body, status.body.contains("\"BlockAndExit\"") && status.body.contains("\"secondUserId\":7"));
    }

    /**
     * An admin makes member 7 an admin (the server's success shows the team name) and then
     * fails to remove them (the server's error text is shown).
     */
    @Test
    public void makesAndRemovesGroupAdmin() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        ChatTestLogin.connect(server);
        server.answer("MakeGroupAdminMutation", "{\"data\":{\"addAdminInGroup\":{\"__typename\":\"R\",\"success\":true}}}");
        server.answer("RemoveAdminFromGroupMutation", "{\"errors\":[{\"message\":\"Not allowed\"}]}");
        String url = ChatTestLogin.channel("GROUP_CHAT", "Admins");
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());
        List<String> shown = new ArrayList<>();
        presenter.onResume(f -> { }, vm -> { }, e -> shown.add("error " + e.getMessage()), m -> shown.add("ok " + m),
                w -> shown.add("warn " + w), p -> { }, e -> { });

        presenter.makeUserAdmin("7", "Sevens");
        waitFor(() -> shown.size() == 1);
        presenter.removeGroupAdmin("7", "Sevens");
        waitFor(() -> shown.size() == 2);

        assertTrue(shown.get(0), shown.get(0).startsWith("ok ") && shown.get(0).contains("Sevens"));
        assertTrue(shown.get(1), shown.get(1).startsWith("error ") && shown.get(1).contains("Not allowed"));
        assertTrue(server.requests().stream().anyMatch(r -> "MakeGroupAdminMutation".equals(r.operationName)
                && r.body.contains(url) && r.body.contains("[\"7\"]")));
    }

    /**
     * Member 7's typing shows in the window; on 7's message, copy puts its text on the
     * clipboard and report hands the message to the report screen (event 19).
     */
    @Test
    public void showsTypingCopiesAndReportsAnotherMembersMessage() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Talk");
        ChatTestLogin.memberActs(chat, url, asMember -> {
            SendbirdChat.getCurrentUser().setNickname("Sevens");
            asMember.sendTextMessage("Toss at 7", null, "", null).test();
            asMember.sendTypingEvent(true);
        });
        List<Object> events = new ArrayList<>();
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, events);
        waitFor(() -> presenter.getChatWindowVM().listOfSections().size() == 1);

        presenter.onUserMessageTyping("h");
        waitFor(() -> "Sevens".equals(presenter.getChatWindowVM().getTypingIndicatorText()));
        ChatMessageVM other = presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0);
        presenter.onMessageLongClicked(other, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        presenter.onActionModeCopyMessage();
        presenter.onActionModeReportMessage();
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Toss at 7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        PresenterDataEvent report = (PresenterDataEvent) events.get(events.size() - 1);
        assertEquals(19, report.getId());
        assertEquals("Toss at 7", ((IMessage) report.getData()).getMessage());
    }
}
