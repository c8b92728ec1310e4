package com.app.dream11.chat.presenters;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;
import com.sendbird.android.user.MemberState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.ChatComponent;
import common.SettingsStore;
import com.app.dream11.chat.ChatTestLogin;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/**
 * The DM window's presenter, as the window's fragment gets it from the chat component, opens a
 * DM of the Sendbird stand-in with its history, asks the app's API for the relationship, and, while
 * the other user has not accepted the request, shows the "waiting" bar in place of the input bar.
 */
@RunWith(RobolectricTestRunner.class)
public class OneToOneChatWindowPresenterTest {

    @Test
    public void opensDmShowsHistoryAndWaitsForTheRequestToBeAccepted() throws Exception {
        UncaughtHandler.install();
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("GetOpponentInformationForChatWindow", "{\"data\":{\"user\":{\"__typename\":\"Opponent\","
                + "\"userGuid\":\"guid-7\",\"relationStatus\":\"FOLLOWING\",\"skillScoreTotal\":null,"
                + "\"headToHeadScore\":{\"__typename\":\"HeadToHeadScore\",\"self\":2,\"opponent\":1}}}}");
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("DM", null);
        chat.getOneOnChannelById(url).blockingFirst().sendTextMessage("hello", null, "TEXT", null).test();
        shadowOf(Looper.getMainLooper()).idle();

        OneToOneChatWindowPresenter presenter = ChatComponent.getInstance().createOneToOneChatWindowPresenter();
        presenter.onStart(new OneToOneChatFlowState(url));
        OneToOneChatVM vm = presenter.pageVM;
        waitFor(() -> presenter.getConnectionStatus() != null && vm.getShouldShowBottomCTA().get()
                && !vm.getChatWindowVM().listOfSections().isEmpty());

        assertEquals("hello", vm.getChatWindowVM().listOfSections().get(0).getItems().get(0).getIMessage().getMessage());
        assertEquals(MyConnectionStatus.FOLLOWING, presenter.getConnectionStatus());
        assertEquals("guid-7", presenter.getUserGuid());
        OneToOneChatBottomInfo bar = vm.getBottomCTA().get();
        assertTrue(bar.getMessageText(), bar.getMessageText().startsWith("Waiting for"));
        assertFalse(vm.getShouldShowChatInputbar().get());
        assertFalse(presenter.canUserSendMessage());
        assertEquals("request_pending", presenter.getUserStatus(presenter.getOneToOneChatChannel(), MyConnectionStatus.FOLLOWING));
    }

    /**
     * Invited by 7, the user accepts the request from the acceptance bar: once the server has
     * accepted (42 a member on the Sendbird stand-in) the window fetches the relationship again, the
     * acceptance bar goes and the input bar shows.
     */
    @Test
    public void acceptedRequestRefreshesTheWindow() throws Exception {
        UncaughtHandler.install();
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("GetOpponentInformationForChatWindow", "{\"data\":{\"user\":{\"__typename\":\"Opponent\","
                + "\"userGuid\":\"guid-7\",\"relationStatus\":\"NONE\",\"skillScoreTotal\":null,\"headToHeadScore\":null}}}");
        server.answer("AcceptMessageRequest", "{\"data\":{\"acceptMessageRequestV2\":true}}");
        ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("DM", null);
        List<GroupChannel> dm = new ArrayList<>();
        GroupChannel.getChannel(url, (channel, e) -> dm.add(channel));
        dm.get(0).getMembers().forEach(m -> m.setMemberState("42".equals(m.getUserId()) ? MemberState.INVITED : MemberState.JOINED));

        OneToOneChatWindowPresenter presenter = ChatComponent.getInstance().createOneToOneChatWindowPresenter();
        presenter.onStart(new OneToOneChatFlowState(url));
        OneToOneChatVM vm = presenter.pageVM;
        waitFor(() -> vm.getShouldShowBottomAcceptance().get());

        dm.get(0).getMembers().forEach(m -> m.setMemberState(MemberState.JOINED));
        vm.getOneToOneChatAcceptanceVM().get().getOnAccept().invoke();
        waitFor(() -> vm.getShouldShowChatInputbar().get());

        assertFalse(vm.getShouldShowBottomAcceptance().get());
        assertTrue(presenter.canUserSendMessage());
    }
}
