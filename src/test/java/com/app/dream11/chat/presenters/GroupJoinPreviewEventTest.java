package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.DataHolderFactory;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.CollectedEvents;
import stubs.server.StandInServer;

/** The join preview shown to a user not in the group goes to the collector as GroupJoinPreviewLoaded. */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinPreviewEventTest {
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void previewShownIsTrackedWithItsChannelUrl() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        CollectedEvents.forgetTracker();
        CollectedEvents.startTracker(server);
        ChatTestLogin.signIn(server);
        SendbirdChatFeature chat = new SendbirdChatFeature(DataHolderFactory.getInstance().getProvider(), ServiceFactory.getInstance().getProvider());
        shadowOf(Looper.getMainLooper()).idle();
        ChatTestLogin.invitedGroup("grp-join-2");
        chat.connectChat().blockingFirst();

        GroupJoinPresenter presenter = new GroupJoinPresenter(chat);
        presenter.onResume(s -> { }, vm -> { }, e -> { }, m -> { }, m -> { }, p -> { }, e -> { });
        presenter.onStart(new GroupInviteFlowState("grp-join-2"));

        JsonObject sent = CollectedEvents.await(server, 0, "GroupJoinPreviewLoaded");
        assertNotNull("no GroupJoinPreviewLoaded at the collector", sent);
        assertEquals("grp-join-2", sent.get("channelUrl").getAsString());
        chat.disconnectChat(true);
    }
}
