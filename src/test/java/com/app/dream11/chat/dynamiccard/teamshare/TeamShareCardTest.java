package com.app.dream11.chat.dynamiccard.teamshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Wait.waitFor;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.presenters.ChatMessageRowTest;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import common.ContestRouteHelper;
import common.SettingsStore;
import stubs.server.CollectedEvents;
import stubs.server.StandInServer;

/**
 * A team another member shared in a group shows as a team card; its live data loads (TeamCardLoaded) and a tap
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
        ChatTestLogin.socialFeatureSettings().putBoolean("team_share_enabled", true);
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Teams");
        UserMessageCreateParams share = teamShare(chat, "IND vs AUS", "", "2026-12-20T10:00:00.000Z");
        ChatTestLogin.memberActs(chat, url, asMember -> GroupChannel.getChannel(url, (channel, e) -> channel.sendUserMessage(share, null)));
        server.answer("DynamicTeamShareChatCard", "{\"data\":{\"match\":{\"__typename\":\"Match\",\"status\":\"NOT_STARTED\","
                + "\"startTime\":\"2026-12-20T10:00:00.000Z\",\"sharedTeam\":null,\"tour\":{\"__typename\":\"Tour\",\"name\":\"Cup\"},"
                + "\"squads\":[{\"__typename\":\"Squad\",\"shortName\":\"IND\"},{\"__typename\":\"Squad\",\"shortName\":\"AUS\"}]}}}");
        List<Object> events = new ArrayList<>();
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, events);
        waitFor(() -> presenter.getChatWindowVM().listOfSections().size() == 1);
        TeamShareCardVm card = presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0).getDynamicTeamShareCard();

        card.fetchDynamicData();
        JsonObject loaded = CollectedEvents.await(server, 0, "TeamCardLoaded", props -> url.equals(props.get("channelUrl").getAsString()));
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
        assertEquals(7L, CollectedEvents.await(server, 0, "TeamCardClicked", props -> url.equals(props.get("channelUrl").getAsString())).get("senderId").getAsLong());
    }

    /**
     * Before the round lock the card shows the players picked from each team; once on screen it fetches the match's
     * live data, and a completed match shows its status and the shared team's points instead.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void cardShowsTheStatusAndPointsOnceTheMatchIsCompleted() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        String url = ChatMessageRowTest.memberSends(channel -> ChatMessageRowTest.sendTeamCard(channel, "IND vs AUS", "", "2026-12-20T10:00:00.000Z"));
        server.answer("DynamicTeamShareChatCard", "{\"data\":{\"match\":{\"__typename\":\"Match\",\"status\":\"COMPLETED\","
                + "\"startTime\":\"2026-12-20T10:00:00.000Z\",\"sharedTeam\":{\"__typename\":\"SharedTeam\",\"points\":512.5},"
                + "\"tour\":{\"__typename\":\"Tour\",\"name\":\"Cup\"},"
                + "\"squads\":[{\"__typename\":\"Squad\",\"shortName\":\"IND\"},{\"__typename\":\"Squad\",\"shortName\":\"AUS\"}]}}}");
        View row = ChatMessageRowTest.firstRow(ChatWindowContestAndImageTest.open(url, new ArrayList<>())).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_team_card_players_section).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.chat_team_card_points_section).getVisibility());

        ((Activity) row.getContext()).setContentView(row);
        waitOnScreen(() -> row.findViewById(R.id.chat_team_card_points_section).getVisibility() == View.VISIBLE);
        assertEquals("512.5", ((TextView) row.findViewById(R.id.chat_team_card_points)).getText().toString());
        TextView status = row.findViewById(R.id.chat_team_card_match_status);
        assertEquals(row.getContext().getString(R.string.team_share_status_is_completed), status.getText().toString());
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.chat_team_card_players_section).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.chat_team_card_round_lock_timer).getVisibility());
    }

    /** A card before the round lock counts down to the match's start (GMT), and a team without a flag shows the default flag. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void cardCountsDownToTheMatchStart() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        String start = gmt.format(new Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(3 * 24 + 2)));
        String url = ChatMessageRowTest.memberSends(channel -> ChatMessageRowTest.sendTeamCard(channel, "IND vs AUS", "", start));
        View row = ChatMessageRowTest.firstRow(ChatWindowContestAndImageTest.open(url, new ArrayList<>())).itemView;

        ((Activity) row.getContext()).setContentView(row);
        TextView timer = row.findViewById(R.id.chat_team_card_round_lock_timer);
        waitOnScreen(() -> timer.getText().length() > 0);
        assertEquals("3 days", timer.getText().toString());
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertNotNull(((ImageView) row.findViewById(R.id.chat_team_card_team1_flag)).getDrawable());
    }

    /** Waits until done holds, with frames running (a view on screen holds its rebinds until a frame has laid it out). */
    private static void waitOnScreen(BooleanSupplier done) throws InterruptedException {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    /** A team card message (custom type TEAM_SHARE_CARD_MESSAGE): team snap1 of match 77, IND v AUS in tour Cup, not started. */
    public static UserMessageCreateParams teamShare(IChatFeature chat, String message, String caption, String startTime) {
        return teamShare(chat, message, caption, startTime, "[]");
    }

    /** The same team card with the given special players (a JSON array of roles: roleId, roleName, playerId, playerName, squadId). */
    public static UserMessageCreateParams teamShare(IChatFeature chat, String message, String caption, String startTime, String roles) {
        UserMessageCreateParams share = new UserMessageCreateParams(message);
        share.setCustomType("TEAM_SHARE_CARD_MESSAGE");
        share.setData(((ISendbirdDataExtractor) chat).getEncryptedData("{\"team_share_card\":{\"id\":\"snap1\",\"caption\":\"" + caption + "\","
                + "\"uniCode\":\"T1\",\"creationFlow\":\"team_preview\",\"role\":" + roles + ",\"match\":{\"id\":77,\"site\":\"cricket\","
                + "\"matchStatus\":\"NOT_STARTED\",\"startTime\":\"" + startTime + "\",\"tour\":{\"id\":\"5\",\"name\":\"Cup\"},"
                + "\"squad\":[{\"id\":1,\"shortName\":\"IND\"},{\"id\":2,\"shortName\":\"AUS\"}]}}}"));
        return share;
    }
}
