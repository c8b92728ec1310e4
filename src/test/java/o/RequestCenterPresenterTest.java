package o;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.social.pendingrequest.RequestComponentType;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.MemberState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.RequestCenterCarouselViewModel;
import com.app.dream11.chat.viewmodels.RequestCenterItemVM;
import common.PresenterFactory;
import common.ProgressCallback;
import common.SettingsStore;
import o.ErrorFeatureResponse;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/**
 * The pending-request widgets' presenter, as PresenterFactory builds it for them, shows the
 * request count from the app's API and the DM requests waiting on the Sendbird stand-in, and
 * accepting one asks the app's API, drops the card and opens the DM.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestCenterPresenterTest {

    @Test
    public void showsWaitingRequestsAndAcceptingOneOpensTheDm() throws Exception {
        UncaughtHandler.install();
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("MessageRequestCountQuery", "{\"data\":{\"messageRequestCount\":3}}");
        server.answer("GetOpponentInformationForChatWindow", "{\"data\":{\"user\":{\"__typename\":\"Opponent\","
                + "\"userGuid\":\"guid-7\",\"relationStatus\":\"NONE\",\"skillScoreTotal\":null,\"headToHeadScore\":null}}}");
        server.answer("AcceptMessageRequest", "{\"data\":{\"acceptMessageRequestV2\":true}}");
        new SettingsStore(RuntimeEnvironment.getApplication()).putBoolean("team_share_enabled", true);
        ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("DM", null);
        GroupChannel.getChannel(url, (channel, e) -> {
            for (Member member : channel.getMembers()) {
                member.setMemberState("42".equals(member.getUserId()) ? MemberState.INVITED : MemberState.JOINED);
            }
        });

        List<Boolean> progress = new ArrayList<>();
        RequestCenterPresenter presenter = PresenterFactory.instance().pendingRequestPresenter();
        presenter.onStart();
        List<Object> events = new ArrayList<>();
        presenter.onResume(events::add, state -> { });
        presenter.setSelectedGroup(new RequestGroupData("chat_list", RequestComponentType.REQUEST_CAROUSAL, true, new ProgressCallback() {
            @Override
            public void showHideProgressBar(boolean show) {
                progress.add(show);
            }

            @Override
            public void showErrorMessage(ErrorFeatureResponse message) {
            }
        }));
        presenter.refreshAndSubscribe();
        RequestCenterCarouselViewModel vm = presenter.getPageVM();
        // The chat stand-in keeps the process's channels: DM requests an earlier test (same JVM) left show too, so
        // this test looks for its own channel's card.
        waitFor(() -> Integer.valueOf(3).equals(vm.getCount().get()) && card(vm, url) != null);

        presenter.onRequestAcceptClicked(card(vm, url));
        waitFor(() -> card(vm, url) == null && !events.isEmpty());
        PresenterDataEvent open = (PresenterDataEvent) events.get(events.size() - 1);
        assertEquals(2, open.getId());
        assertEquals(url, ((OneToOneChatFlowState) open.getData()).getExtras().get("groupId"));
        assertEquals(2, (int) vm.getCount().get());
        assertTrue(progress.contains(true));
    }

    /** The carousel's card for the channel, or null. */
    private static RequestCenterItemVM card(RequestCenterCarouselViewModel vm, String url) {
        for (RequestCenterItemVM item : vm.getCarouselItems()) {
            if (url.equals(item.getGroup().getChannelUrl())) {
                return item;
            }
        }
        return null;
    }
}
