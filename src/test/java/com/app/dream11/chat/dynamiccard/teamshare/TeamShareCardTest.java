package com.app.dream11.chat.dynamiccard.teamshare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Wait.waitFor;

import android.os.Looper;
import android.view.MotionEvent;

import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.presenters.ChatNavigationEvent;
import com.app.dream11.chat.presenters.ChatWindowContestAndImageTest;
import com.app.dream11.chat.presenters.GroupChatWindowPresenter;
import com.garmeza.feature.react.ReactRoute;
import com.google.gson.JsonObject;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.UserMessageCreateParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import common.ContestRouteHelper;
import common.SettingsStore;
import stubs.server.CollectedEvents;
import stubs.server.StandInServer;

/**
 * C15: a team another member shared in a group shows as a team card; its live data loads (TeamCardLoaded) and a tap
 * (TeamCardClicked) opens the shared team's preview, both events through TeamShareEventsHelper to the collector.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamShareCardTest {

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void teamCardLoadsAndOpensTheSharedTeam() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        CollectedEvents.startTracker(server);
        new SettingsStore(RuntimeEnvironment.getApplication()).putBoolean("team_share_enabled", true);
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Teams");
        UserMessageCreateParams share = new UserMessageCreateParams("IND vs AUS");
        share.setCustomType("TEAM_SHARE_CARD_MESSAGE");
        share.setData(((ISendbirdDataExtractor) chat).getEncryptedData("{\"team_share_card\":{\"id\":\"snap1\",\"caption\":\"\","
                + "\"uniCode\":\"T1\",\"creationFlow\":\"team_preview\",\"role\":[],\"match\":{\"id\":77,\"site\":\"cricket\","
                + "\"matchStatus\":\"NOT_STARTED\",\"startTime\":\"2026-12-20T10:00:00.000Z\",\"tour\":{\"id\":\"5\",\"name\":\"Cup\"},"
                + "\"squad\":[{\"id\":1,\"shortName\":\"IND\"},{\"id\":2,\"shortName\":\"AUS\"}]}}}"));
        ChatTestLogin.memberActs(chat, url, asMember -> GroupChannel.getChannel(url, (channel, e) -> channel.sendUserMessage(share, null)));
        server.answer("DynamicTeamShareChatCard", "{\"data\":{\"match\":{\"__typename\":\"Match\",\"status\":\"NOT_STARTED\","
                + "\"startTime\":\"2026-12-20T10:00:00.000Z\",\"sharedTeam\":null,\"tour\":{\"__typename\":\"Tour\",\"name\":\"Cup\"},"
                + "\"squads\":[{\"__typename\":\"Squad\",\"shortName\":\"IND\"},{\"__typename\":\"Squad\",\"shortName\":\"AUS\"}]}}}");
        List<Object> events = new ArrayList<>();
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, events);
        waitFor(() -> presenter.getChatWindowVM().listOfSections().size() == 1);
        TeamShareCardVm card = presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0).getDynamicTeamShareCard();

        card.fetchDynamicData();
        JsonObject loaded = CollectedEvents.await(server, 0, "TeamCardLoaded");
        assertEquals("active", loaded.get("useThisTeambuttonStates").getAsString());
        assertEquals("snap1", loaded.get("snapshotId").getAsString());
        assertEquals(url, loaded.get("channelUrl").getAsString());

        card.getViewLongPressListener().onMessageSingleClicked(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ChatNavigationEvent toTeam = (ChatNavigationEvent) events.get(events.size() - 1);
        HashMap<String, Serializable> params = new HashMap<>();
        assertEquals(9, toTeam.getId());
        assertEquals(ReactRoute.TeamPreview, ContestRouteHelper.getTeamViewRoute(params, toTeam.getFlowState(), true));
        assertEquals("snap1", params.get("snapshotId"));
        assertEquals(77, params.get("matchId"));
        assertEquals(url, params.get("sharedTeamChannelUrl"));
        assertEquals("7", params.get("senderId"));
        assertEquals(7L, CollectedEvents.await(server, 0, "TeamCardClicked").get("senderId").getAsLong());
    }
}
