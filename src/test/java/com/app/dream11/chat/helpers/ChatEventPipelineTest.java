package com.app.dream11.chat.helpers;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.presenters.ChatWindowContestAndImageTest;
import com.app.dream11.chat.presenters.GroupChatWindowPresenter;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import o.PopupMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.CollectedEvents;
import stubs.server.StandInServer;

/**
 * The group window's mute toggle sends its typed event (MuteEventAction through
 * AnalyticsEvents) to the in-house tracker, and the tracker uploads it to the collector. Pushes are
 * on at first, so the first toggle mutes: MuteEnabled.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatEventPipelineTest {

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void muteToggleReachesTheBatchUpload() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        CollectedEvents.startTracker(server);
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Mutes");
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());
        waitFor(() -> "Mutes".equals(presenter.getChatWindowVM().getGroupName().get()));

        presenter.onPopupItemClick(new PopupMenuItem(6, "Mute", 0, null, null, false));

        JsonObject sent = CollectedEvents.await(server, 0, "MuteEnabled");
        assertNotNull("no MuteEnabled at the collector", sent);
        assertEquals(url, sent.get("channelUrl").getAsString());
        assertEquals("chat_window", sent.get("source").getAsString());
        // The same toggle turns the group's pushes off.
        waitFor(() -> !chat.getGroupById(url).blockingFirst().isPushEnabled());
        assertFalse(chat.getGroupById(url).blockingFirst().isPushEnabled());
    }
}
