package com.app.dream11.chat.chatlist;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * C2: the chat list screen lists the user's channels from the Sendbird stand-in between its other rows, and
 * a group-invite deep link opens its popup once. Own JVM: the chat feature is bound to the first
 * app.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListFragmentTest {
    public static class Host extends BaseActivity {
    }

    @Test
    public void listsTheUsersChannelsAndOpensAnInviteOnce() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        ChatTestLogin.connect(server);
        ChatTestLogin.channel("GROUP_CHAT", "Cricket fans");
        ChatTestLogin.channel("GROUP_CHAT", "Office league");

        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(android.R.id.content + 1);
        activity.setContentView(container);
        ChatListFragment fragment = new ChatListFragment();
        fragment.setFlowState(new FlowState(FlowStates.CHAT_GROUP_LIST, null, 2, null));
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();

        ChatListPresenter presenter = fragment.getPresenter();
        waitFor(() -> presenter.pageVM != null && presenter.pageVM.getChatListLiveVM().getChatList().size() == 2);
        List<String> names = new ArrayList<>();
        for (ChatListItemVM row : presenter.pageVM.getChatListLiveVM().getChatList()) {
            names.add(row.getGroupName().get());
        }
        names.sort(null);
        assertEquals(List.of("Cricket fans", "Office league"), names);
        // Pending requests, banner, the two chats, then suggested people (shown up to five chats).
        assertEquals(5, ((app.ChatListBinding) fragment.getRootBinding()).chatListView.getAdapter().getItemCount());

        GroupInviteFlowState invite = new GroupInviteFlowState("group-9");
        invite.putExtra("timeStamp", "1700000000");
        assertTrue(presenter.isValidGroupInviteDeeplink("group-9", "1700000000"));
        presenter.openChatInvite(invite);
        assertFalse(presenter.isValidGroupInviteDeeplink("group-9", "1700000000"));
    }
}
