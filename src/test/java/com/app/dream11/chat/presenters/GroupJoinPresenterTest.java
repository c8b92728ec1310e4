package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.DataHolderFactory;
import com.sendbird.android.channel.GroupChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import o.PresenterDataEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * The join-group preview. A user who is not in the group sees up to three members and joins;
 * the join (or an already-joined user) opens the group chat from the deep link.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinPresenterTest {
    private final List<Object> events = new ArrayList<>();
    private SendbirdChatFeature chat;

    @Before
    public void setUp() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        ChatTestLogin.signIn(server);

        // As ChatComponent builds it for the sheet's presenter.
        chat = new SendbirdChatFeature(DataHolderFactory.getInstance().getProvider(), ServiceFactory.getInstance().getProvider());
        shadowOf(Looper.getMainLooper()).idle();

        // Another user's group of six, which 42 has been invited to by link.
        ChatTestLogin.invitedGroup("grp-join-1");

        chat.connectChat().blockingFirst();
    }

    /** The preview and the join are GroupJoinBottomSheetTest's; a member skips the preview. */
    @Test
    public void memberOpeningTheInviteGoesStraightToTheGroupChat() {
        GroupChannel.getChannel("grp-join-1", (channel, e) -> channel.join(error -> { }));
        start();
        GroupChatFlowState open = (GroupChatFlowState) awaitEvent(e -> e.getId() == GroupJoinPresenter.OPEN_GROUP_CHAT).getData();
        assertEquals("grp-join-1", open.getChatUrl());
        assertFalse(events.stream().anyMatch(e -> ((PresenterDataEvent) e).getId() == GroupJoinPresenter.Companion.getMEMBER_LIST()));
        chat.disconnectChat(true);
    }

    private GroupJoinPresenter start() {
        GroupJoinPresenter presenter = new GroupJoinPresenter(chat);
        presenter.onResume(s -> { }, vm -> { }, e -> { }, m -> { }, m -> { }, p -> { }, events::add);
        presenter.onStart(new GroupInviteFlowState("grp-join-1"));
        return presenter;
    }

    private boolean openedGroup() {
        return events.stream().anyMatch(e -> ((PresenterDataEvent) e).getId() == GroupJoinPresenter.OPEN_GROUP_CHAT);
    }

    private PresenterDataEvent awaitEvent(Predicate<PresenterDataEvent> match) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object e : new ArrayList<>(events)) {
                if (e instanceof PresenterDataEvent && match.test((PresenterDataEvent) e)) {
                    return (PresenterDataEvent) e;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        throw new AssertionError("no such view event; got " + events);
    }
}
