package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertEquals;

import com.app.dream11.chat.ChatTestLogin;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

import stubs.server.CollectedEvents;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/**
 * The group window's exit prompt: "exit" sends ExitGroupPopUpClicked (ChatEventHelper) with the
 * member's admin flag as text under "isadmin" (the value class o/StringHolder).
 */
@RunWith(RobolectricTestRunner.class)
public class ExitGroupPopUpClickedTest {

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void exitTracksTheAnswerAndTheAdminFlagAsText() throws Exception {
        UncaughtHandler.install();
        StandInServer server = StandInServer.shared();
        server.reset();
        CollectedEvents.forgetTracker();
        CollectedEvents.startTracker(server);
        ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Friends");
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());

        presenter.onGroupExitClicked();

        JsonObject sent = CollectedEvents.await(server, 0, "ExitGroupPopUpClicked");
        assertEquals("exit", sent.get("value").getAsString());
        assertEquals("false", sent.get("isadmin").getAsString());
        assertEquals(url, sent.get("channelurl").getAsString());
    }
}
