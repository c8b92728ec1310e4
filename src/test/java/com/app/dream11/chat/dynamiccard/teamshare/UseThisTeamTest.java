package com.app.dream11.chat.dynamiccard.teamshare;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.app.dream11.R;
import com.app.dream11.chat.presenters.ChatMessageRowTest;
import com.app.dream11.chat.presenters.ChatWindowContestAndImageTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

import o.UserDataManager;
import common.ChatComponent;
import common.IServiceProvider;
import common.SettingsStore;
import stubs.server.CollectedEvents;
import stubs.server.StandInServer;

/**
 * With team sharing on (team_share_enabled, as the app start finds it in the settings the process's one chat
 * feature reads), another member's team card offers "use this team"; a tap sends UseThisTeamClicked (TeamShareEventsHelper)
 * for that card from the group window.
 */
@RunWith(RobolectricTestRunner.class)
public class UseThisTeamTest {

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void useThisTeamIsOfferedAndTracked() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        // An earlier test (same JVM) may have made the process's tracker, bound to its own app.
        CollectedEvents.forgetTracker();
        CollectedEvents.startTracker(server);
        new SettingsStore(RuntimeEnvironment.getApplication()).putBoolean("team_share_enabled", true);
        String url = ChatMessageRowTest.memberSends(channel -> ChatMessageRowTest.sendTeamCard(channel, "IND vs AUS", "", "2026-12-20T10:00:00.000Z"));
        chatFeatureConfig().putBoolean("team_share_enabled", true);
        View row = ChatMessageRowTest.firstRow(ChatWindowContestAndImageTest.open(url, new ArrayList<>())).itemView;

        View useThisTeam = row.findViewById(R.id.chat_team_card_get_team);
        assertEquals(View.VISIBLE, useThisTeam.getVisibility());
        useThisTeam.performClick();
        JsonObject clicked = CollectedEvents.await(server, 0, "UseThisTeamClicked");
        assertEquals("TeamCard", clicked.get("selection").getAsString());
        assertEquals("group_chat_window", clicked.get("source").getAsString());
        assertEquals("snap1", clicked.get("snapshotId").getAsString());
        assertEquals(url, clicked.get("channelUrl").getAsString());
        assertEquals(7L, clicked.get("senderId").getAsLong());
    }

    /**
     * The settings the process's one chat feature (ChatComponent's) reads its switches from: its service provider's,
     * made by the app that first built it, which is an earlier test's app when another chat test ran first in this JVM.
     */
    private static SettingsStore chatFeatureConfig() throws ReflectiveOperationException {
        java.lang.reflect.Field services = UserDataManager.class.getDeclaredField("serviceProvider");
        services.setAccessible(true);
        return ((IServiceProvider) services.get(ChatComponent.getInstance().getChatFeature())).getAppService().getConfig();
    }
}
