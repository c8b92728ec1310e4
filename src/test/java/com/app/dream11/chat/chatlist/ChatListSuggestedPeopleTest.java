package com.app.dream11.chat.chatlist;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate;
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheet;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.ExperimentsFactory;
import java.util.Collections;
import o.PresenterDataEvent;
import stubs.server.StandInServer;

/**
 * An empty chat list shows the suggested people (ChatListSuggestedPeopleComponent, its presenter
 * o/ChatListPresenter) the GraphQL stand-in recommends, one card each (common/ProfileRecommendationBinding),
 * (users without a guid left out), and the card's follow button sends the follow mutation and shows the server's new status;
 * a blocked user's card opens the unblock sheet, whose confirm sends the unblock mutation and shows the user as
 * not connected; its Message button asks to open the message-request form for that user.
 * Own JVM: the chat feature is bound to the first app.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListSuggestedPeopleTest {
    /** The app starts on the stand-in backend (its experiments fetch included). */
    @BeforeClass
    public static void backend() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void showsTheRecommendedProfilesAndFollowsOne() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("GetRecommendedProfileQuery", "{\"data\":{\"recommendedUsers\":{\"__typename\":\"RecommendedUsers\","
                + "\"edges\":[{\"__typename\":\"RecommendedUser\",\"id\":77,\"userGuid\":\"guid-77\",\"teamName\":\"Kings\","
                + "\"profilePic\":[],\"officialTick\":[],\"userType\":\"NORMAL\",\"connectionStatus\":\"NOT_CONNECTED\","
                + "\"reason\":\"Plays your contests\",\"skillScoreTotal\":{\"__typename\":\"SkillScoreTotal\",\"totalScore\":42},"
                + "\"channelInfo\":null},{\"__typename\":\"RecommendedUser\",\"id\":78,\"userGuid\":null,\"teamName\":\"Ghost\","
                + "\"profilePic\":[],\"officialTick\":[],\"userType\":\"NORMAL\",\"connectionStatus\":\"NOT_CONNECTED\","
                + "\"reason\":null,\"skillScoreTotal\":null,\"channelInfo\":null},{\"__typename\":\"RecommendedUser\",\"id\":79,"
                + "\"userGuid\":\"guid-79\",\"teamName\":\"Rivals\",\"profilePic\":[],\"officialTick\":[],\"userType\":\"NORMAL\","
                + "\"connectionStatus\":\"BLOCK\",\"reason\":null,\"skillScoreTotal\":null,\"channelInfo\":null}],\"index\":[0],\"totalCount\":3}}}");
        server.answer("followMutation", "{\"data\":{\"follow\":{\"__typename\":\"ActionResponse\","
                + "\"status\":\"FOLLOWING\",\"responseMessage\":\"Following Kings\"}}}");
        ChatTestLogin.connect(server);

        ChatListFragment fragment = ChatListFragmentTest.openChatList();
        RecyclerView list = ((app.ChatListBinding) fragment.getRootBinding()).chatListView;

        waitFor(() -> list.findViewById(R.id.recommended_profile_name) != null
                && "Kings".contentEquals(((TextView) list.findViewById(R.id.recommended_profile_name)).getText()));
        assertEquals("Skill Score 42", ((TextView) list.findViewById(R.id.recommended_profile_score)).getText().toString());
        assertEquals("Plays your contests", ((TextView) list.findViewById(R.id.recommended_profile_reason)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.suggested_people_title).getVisibility());
        // The user without a guid can't be followed or messaged: the mapper leaves it out.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.suggested_people_list)).getAdapter().getItemCount());

        TextView follow = (TextView) ((ViewGroup) ((ViewGroup) list.findViewById(R.id.recommended_profile_follow)).getChildAt(0)).getChildAt(0);
        assertEquals("FOLLOW", follow.getText().toString());
        follow.performClick();
        waitFor(() -> "FOLLOWING".contentEquals(follow.getText()));
        assertTrue(server.requests().stream().anyMatch(r -> "followMutation".equals(r.operationName)));

        // A blocked user's card reads UNBLOCK; it opens the unblock sheet, whose confirm unblocks the user.
        server.answer("UnblockMutation", "{\"data\":{\"unblock\":{\"__typename\":\"GeneralResponse\","
                + "\"message\":\"Rivals is unblocked\",\"status\":\"NOT_CONNECTED\"}}}");
        View rivals = ((RecyclerView) list.findViewById(R.id.suggested_people_list)).getChildAt(1);
        TextView unblock = (TextView) ((ViewGroup) ((ViewGroup) rivals.findViewById(R.id.recommended_profile_follow)).getChildAt(0)).getChildAt(0);
        assertEquals("UNBLOCK", unblock.getText().toString());
        unblock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UnBlockUserBottomSheet sheet = (UnBlockUserBottomSheet) fragment.getParentFragmentManager().findFragmentByTag("unblock_user");
        assertEquals("Unblock Rivals?", ((TextView) sheet.getView().findViewById(R.id.unblock_user_title)).getText().toString());
        sheet.getView().findViewById(R.id.unblock_user_confirm).performClick();
        waitFor(() -> "FOLLOW".contentEquals(unblock.getText()));
        assertTrue(server.requests().stream().anyMatch(r -> "UnblockMutation".equals(r.operationName)));

        // The card's Message button: no DM channel with this user yet, so the message-request form opens.
        ChatListSuggestedPeopleComponent people = list.findViewById(R.id.chat_list_suggested_people);
        List<Object> events = new ArrayList<>();
        people.getComponentHelper().getPresenter().onResume(events::add, state -> { });
        list.findViewById(R.id.suggested_people_message).performClick();
        waitFor(() -> !events.isEmpty());
        MessageRequestFormFlowstate form = (MessageRequestFormFlowstate) ((PresenterDataEvent) events.get(0)).getData();
        assertEquals(4, ((PresenterDataEvent) events.get(0)).getId());
        assertEquals(77, form.getUserId());
        assertEquals("chat_list", form.getEventSource());

        // "View all" tells the recommendations screen to show the reasons when the experiment (fetched as at the start) says so.
        server.answer("POST /user/experiments", "{\"experiments\":[{\"name\":\"recommended_profile_card_experiment\","
                + "\"payload\":{\"should_show_reasons_on_recommended_profile\":true}}]}");
        ExperimentsFactory.INSTANCE.updateExperiments(Collections.emptyList());
        waitFor(() -> ExperimentsFactory.getBoolean("recommended_profile_card_experiment", "should_show_reasons_on_recommended_profile", false, true));
        assertTrue(((o.ChatListPresenter) people.getComponentHelper().getPresenter()).getShowRecommendationReasons());
    }
}
