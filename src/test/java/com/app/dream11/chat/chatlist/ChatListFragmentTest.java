package com.app.dream11.chat.chatlist;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import common.SettingsStore;
import stubs.server.StandInServer;

/**
 * The chat list screen lists the user's channels from the Sendbird stand-in between its other rows,
 * each row (o/ChatListItemBindingImpl) showing the channel's name, last message and unread count, its
 * first row's pending-request carousel the server's request count (MessageRequestCountQuery), and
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
        server.answer("MessageRequestCountQuery", "{\"data\":{\"messageRequestCount\":3}}");
        new SettingsStore(RuntimeEnvironment.getApplication()).putBoolean("team_share_enabled", true);
        IChatFeature chat = ChatTestLogin.connect(server);
        String fans = ChatTestLogin.channel("GROUP_CHAT", "Cricket fans");
        ChatTestLogin.channel("GROUP_CHAT", "Office league");

        // User 7 writes to the first group while user 42 is away.
        ChatTestLogin.memberActs(chat, fans, asMember -> asMember.sendTextMessage("Toss at 7", null, "TEXT", null).test());

        ChatListFragment fragment = openChatList();

        ChatListPresenter presenter = fragment.getPresenter();
        RecyclerView list = ((app.ChatListBinding) fragment.getRootBinding()).chatListView;
        waitFor(() -> rows(list).size() == 2);
        Map<String, View> rows = rows(list);
        List<String> names = new ArrayList<>(rows.keySet());
        names.sort(null);
        assertEquals(List.of("Cricket fans", "Office league"), names);
        View fansRow = rows.get("Cricket fans");
        assertEquals("Toss at 7", ((TextView) fansRow.findViewById(R.id.last_message)).getText().toString());
        TextView unread = fansRow.findViewById(R.id.unread_count);
        assertEquals("1", unread.getText().toString());
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals(View.GONE, rows.get("Office league").findViewById(R.id.unread_count).getVisibility());
        // The first row's pending-request carousel shows the server's request count.
        waitFor(() -> list.findViewById(R.id.request_count) != null
                && "3 message requests".contentEquals(((TextView) list.findViewById(R.id.request_count)).getText()));
        assertTrue(server.requests().stream().anyMatch(r -> "MessageRequestCountQuery".equals(r.operationName)));
        // Pending requests, banner, the two chats, then suggested people (shown up to five chats).
        assertEquals(5, ((app.ChatListBinding) fragment.getRootBinding()).chatListView.getAdapter().getItemCount());

        GroupInviteFlowState invite = new GroupInviteFlowState("group-9");
        invite.putExtra("timeStamp", "1700000000");
        assertTrue(presenter.isValidGroupInviteDeeplink("group-9", "1700000000"));
        presenter.openChatInvite(invite);
        assertFalse(presenter.isValidGroupInviteDeeplink("group-9", "1700000000"));
    }

    /** Opens the chat list in a Host activity, as the app's screens host it (its CHAT_GROUP_LIST flow state). */
    public static ChatListFragment openChatList() {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(android.R.id.content + 1);
        activity.setContentView(container);
        ChatListFragment fragment = new ChatListFragment();
        fragment.setFlowState(new FlowState(FlowStates.CHAT_GROUP_LIST, null, 2, null));
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        return fragment;
    }

    private static Map<String, View> rows(RecyclerView list) {
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.group_name);
            if (name != null && name.getText().length() > 0) {
                rows.put(name.getText().toString(), list.getChildAt(i));
            }
        }
        return rows;
    }
}
