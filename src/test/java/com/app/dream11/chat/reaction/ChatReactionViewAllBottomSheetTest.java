package com.app.dream11.chat.reaction;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.models.ChatUser;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11Pro.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.UserMessageCreateParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import common.SettingsStore;
import stubs.server.CollectedEvents;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/**
 * A message's reactions on the Sendbird stand-in open the reactions sheet through its flow
 * state: a tab per reaction with its count, and the first tab's page lists who reacted, fetched
 * through the app's API; taking back one's reaction updates the tab and tells the chat window;
 * a failed first page shows the page's error state.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatReactionViewAllBottomSheetTest {
    public static class Host extends BaseActivity {
    }

    private final List<String> takenBack = new ArrayList<>();

    private ChatReactionViewAllBottomSheet openSheet(StandInServer server) throws Exception {
        UncaughtHandler.install();
        ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("group", "Friends");
        List<UserMessage> sent = new ArrayList<>();
        GroupChannel.getChannel(url, (channel, e) -> channel.sendUserMessage(new UserMessageCreateParams("hi"), (m, error) -> {
            channel.addReaction(m, "trophy", null);
            channel.addReaction(m, "fire", null);
            sent.add(m);
        }));
        shadowOf(Looper.getMainLooper()).idle();
        UserMessage message = sent.get(0);
        ChatReactionData data = new TextMessage(message, new ChatUser(message.getSender(), "Me", null, true), null, null)
                .getReactionData(message);

        // The rows' D11Buttons (Material buttons) inflate under the app's theme.
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        ChatReactionViewAllBottomSheet sheet = new ChatReactionViewAllBottomSheet();
        sheet.setListener((messageId, key) -> takenBack.add(messageId + ":" + key));
        sheet.setFlowState(new ChatReactionViewAllBottomSheetFlowState(new ArrayList<>(data.getReactionModelList()),
                message.getMessageId(), url, "42", false));
        sheet.show(activity.getSupportFragmentManager(), "chat_reaction_bottom_sheet");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private static StandInServer serverWithUsers() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("ReactionUserDetailsQuery", "{\"data\":{\"reactionUserDetails\":[{\"__typename\":\"ReactedUsersResponse\","
                + "\"id\":\"42\",\"teamName\":\"Team42\",\"profilePicUrl\":null,\"userFullName\":\"Me\",\"userGuid\":\"g42\"}]}}");
        return server;
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void reactionsOpenATabPerReactionAndListWhoReacted() throws Exception {
        StandInServer server = serverWithUsers();
        // An earlier test of this class (same JVM) may have made the process's tracker, before the server was set.
        CollectedEvents.forgetTracker();
        CollectedEvents.startTracker(server);
        ChatReactionViewAllBottomSheet sheet = openSheet(server);

        TabLayout tabs = sheet.getView().findViewById(R.id.reactionsTabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("trophy", tabs.getTabAt(0).getTag());
        assertEquals("fire", tabs.getTabAt(1).getTag());
        ViewPager pager = sheet.getView().findViewById(R.id.vpReactionTabs);
        assertEquals(2, pager.getAdapter().getCount());
        RecyclerView rows = pager.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("You", ((TextView) ((ViewGroup) ((ViewGroup) rows.getChildAt(0)).getChildAt(1)).getChildAt(0)).getText().toString());
        // The sheet's loaded event sends the message's id as a number (o/MessageLong under "messageId").
        JsonObject loaded = CollectedEvents.await(server, 0, "ReactionBottomSheetLoaded");
        assertTrue(loaded.get("messageId").getAsJsonPrimitive().isNumber() && loaded.get("messageId").getAsLong() > 0);
    }

    @Test
    public void takingBackOnesReactionTellsTheWindowAndClosesTheEmptySheet() throws Exception {
        new SettingsStore(RuntimeEnvironment.getApplication()).putBoolean("show_reactions_in_chat", true);
        ChatTestLogin.socialFeatureSettings().putBoolean("show_reactions_in_chat", true);
        ChatReactionViewAllBottomSheet sheet = openSheet(serverWithUsers());
        RecyclerView rows = sheet.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        View tapToRemove = ((ViewGroup) rows.getChildAt(0)).getChildAt(4);
        assertEquals(View.VISIBLE, tapToRemove.getVisibility());

        tapToRemove.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, takenBack.size());
        assertTrue(takenBack.get(0).endsWith(":trophy"));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aFailedFirstPageShowsTheErrorStateInsteadOfTheList() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        ChatReactionViewAllBottomSheet sheet = openSheet(server);
        View error = sheet.getView().findViewById(R.id.tv_error_title);
        RecyclerView rows = sheet.getView().findViewById(R.id.recyclerView);

        waitFor(() -> rows.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
