package com.app.dream11.social.pendingrequest;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.dream11.BaseActivity;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.channel.query.MyMemberStateFilter;
import com.sendbird.android.params.GroupChannelListQueryParams;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.MemberState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import common.SettingsStore;
import o.RequestGroupData;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/**
 * The pending-request carousel on its layout shows the request count and a card per DM
 * request waiting on the Sendbird stand-in; the card's cross asks to confirm, and Cancel declines
 * the request through the app's API and drops the card, and
 * with no request left the carousel hides.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingRequestCarousalComponentTest {
    public static class Host extends BaseActivity {
    }

    @Test
    public void showsRequestCardsAndDeclinesAfterConfirm() throws Exception {
        UncaughtHandler.install();
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("MessageRequestCountQuery", "{\"data\":{\"messageRequestCount\":1}}");
        server.answer("GetOpponentInformationForChatWindow", "{\"data\":{\"user\":{\"__typename\":\"Opponent\","
                + "\"userGuid\":\"guid-7\",\"relationStatus\":\"NONE\",\"skillScoreTotal\":null,\"headToHeadScore\":null}}}");
        server.answer("DeclineMessageRequestMutation", "{\"data\":{\"declineMessageRequestV2\":true}}");
        new SettingsStore(RuntimeEnvironment.getApplication()).putBoolean("team_share_enabled", true);
        ChatTestLogin.connect(server);
        // The chat stand-in keeps the process's channels, and a request an earlier test (same JVM) accepted through the
        // app's API still stands there as an invitation: 42 joins those, as the chat server would have made it.
        GroupChannelListQueryParams invited = new GroupChannelListQueryParams();
        invited.setIncludeEmpty(true);
        invited.setLimit(100);
        invited.setMyMemberStateFilter(MyMemberStateFilter.INVITED);
        GroupChannel.createMyGroupChannelListQuery(invited).next((channels, e) -> {
            for (GroupChannel channel : channels) {
                for (Member member : channel.getMembers()) {
                    if ("42".equals(member.getUserId())) {
                        member.setMemberState(MemberState.JOINED);
                    }
                }
            }
        });
        String url = ChatTestLogin.channel("DM", null);
        GroupChannel.getChannel(url, (channel, e) -> {
            for (Member member : channel.getMembers()) {
                member.setMemberState("42".equals(member.getUserId()) ? MemberState.INVITED : MemberState.JOINED);
            }
        });

        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        PendingRequestCarousalComponent carousel = new PendingRequestCarousalComponent(activity);
        activity.setContentView(carousel);
        shadowOf(Looper.getMainLooper()).idle();
        carousel.setData(new RequestGroupData("chat_list", RequestComponentType.REQUEST_CAROUSAL, true, null));
        carousel.refresh();
        RecyclerView list = carousel.findViewById(R.id.request_list);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("1 message request", ((TextView) carousel.findViewById(R.id.request_count)).getText().toString());

        list.getChildAt(0).findViewById(R.id.request_reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView cancel = dialog.findViewById(R.id.no_of_groups);
        assertEquals("Cancel", cancel.getText().toString());
        cancel.performClick();
        waitFor(() -> carousel.getChildAt(0).getVisibility() == View.GONE);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
