package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.chatlist.ChatListFragmentTest;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.androidhelpers.adapters.BaseAdapter;
import com.sendbird.android.SendbirdChat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import common.ItemListAdapter;
import shared.ChatMessageOtherBindingImpl;
import stubs.server.StandInServer;

/**
 * C3: another member's text message in an opened group window is drawn by its row binding
 * (item_recieved_message, shared/ChatMessageOtherBindingImpl, with its link-preview and reactions
 * includes), as the window's section adapter builds it from the presenter's item binding.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageRowTest {
    @Test
    public void anotherMembersMessageShowsInItsRow() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Rows");
        SendbirdChat.connect("7", null, (user, e) -> { });
        IChatChannel asMember = chat.getGroupChannelById(url).blockingFirst();
        asMember.joinChannel().test();
        // As the window sends text (BaseChatWindowPresenter: custom type "").
        asMember.sendTextMessage("Toss at 7", null, "", null).test();
        shadowOf(Looper.getMainLooper()).idle();
        SendbirdChat.connect("42", null, (user, e) -> { });

        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());
        for (int i = 0; i < 250 && presenter.getChatWindowVM().listOfSections().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<ChatMessageVM> day = presenter.getChatWindowVM().listOfSections().get(0).getItems();
        // As BaseChatWindowFragment.getAdapterForSection builds a day's adapter.
        ItemListAdapter<ChatMessageVM> adapter = new ItemListAdapter<>();
        adapter.setItems(day);
        adapter.setItemBinding(presenter.itemBinding());
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(ChatListFragmentTest.Host.class).setup().get());
        BaseAdapter.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);

        assertTrue(DataBindingUtil.getBinding(row.itemView) instanceof ChatMessageOtherBindingImpl);
        assertEquals("Toss at 7", ((TextView) row.itemView.findViewById(R.id.message_text)).getText().toString());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.message_sender_name).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.chat_message_reaction_count).getVisibility());
    }
}
