package o;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import common.ChatComponent;
import stubs.server.CollectedEvents;
import stubs.server.StandInServer;

/**
 * DM requests through the mini profile (o/ProfileFeature -> MiniProfileMapper): accepting a DM request asks
 * for the other user's mini profile and tracks FollowButtonClicked with the user type the mapper
 * gives (the query's CELEBRITY as the profile's own UserType).
 */
@RunWith(RobolectricTestRunner.class)
public class MiniProfileUserTypeTest {

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void acceptingARequestTracksTheMiniProfilesUserType() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        CollectedEvents.startTracker(server);
        server.answer("GetOpponentInformationForChatWindow", "{\"data\":{\"user\":{\"__typename\":\"Opponent\","
                + "\"userGuid\":\"guid-7\",\"relationStatus\":\"FOLLOWING\",\"skillScoreTotal\":null,"
                + "\"headToHeadScore\":{\"__typename\":\"HeadToHeadScore\",\"self\":2,\"opponent\":1}}}}");
        server.answer("AcceptMessageRequest", "{\"data\":{\"acceptMessageRequestV2\":true}}");
        server.answer("MiniProfileQuery", "{\"data\":{\"user\":{\"__typename\":\"Opponent\",\"id\":7,"
                + "\"userGuid\":\"guid-7\",\"userType\":\"CELEBRITY\",\"userFullName\":null,\"userLocation\":null,"
                + "\"teamName\":\"Seven\",\"name\":\"Seven\",\"profilePic\":null,\"officialTick\":null,"
                + "\"skillScoreTotal\":null,\"isMobileVerified\":true,\"relationStatus\":\"FOLLOWING\","
                + "\"careerStats\":null,\"channelInfo\":null,\"awards\":null}}}");
        ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("DM", null);
        OneToOneChatWindowPresenter presenter = ChatComponent.getInstance().createOneToOneChatWindowPresenter();
        presenter.onStart(new OneToOneChatFlowState(url));
        waitFor(() -> presenter.getConnectionStatus() != null);

        presenter.acceptChannelInvitation();

        JsonObject sent = CollectedEvents.await(server, 0, "FollowButtonClicked");
        assertNotNull("no FollowButtonClicked at the collector", sent);
        assertEquals("CELEBRITY", sent.get("other_user_type").getAsString());
        assertEquals(url, sent.get("channelUrl").getAsString());
    }
}
