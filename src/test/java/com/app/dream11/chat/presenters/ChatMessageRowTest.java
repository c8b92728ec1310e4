package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Wait.waitFor;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.chatlist.ChatListFragmentTest;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.androidhelpers.adapters.BaseAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.ChatMessageBindingImpl;
import bindings.AdapterChatBubbleReactionItemBinding;

import common.ChatComponent;
import common.ItemListAdapter;
import o.DataViewEvent;
import shared.ChatMessageOtherBindingImpl;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/**
 * C3: another member's messages in an opened group window are drawn by their row bindings (text:
 * item_recieved_message, shared/ChatMessageOtherBindingImpl; contest card: item_received_contest_card,
 * app/ChatMessageBindingImpl), with their reactions, as the window's section adapter builds them
 * from the presenter's item binding.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageRowTest {
    @Before
    public void resetServer() throws Exception {
        UncaughtHandler.install();
        StandInServer.shared().reset();
    }

    @Test
    public void anotherMembersMessageShowsInItsRow() throws Exception {
        String url = memberSends(channel -> channel.sendTextMessage("Toss at 7", null, "", null).test());
        BaseAdapter.ViewHolder row = firstRow(ChatWindowContestAndImageTest.open(url, new ArrayList<>()));

        assertTrue(DataBindingUtil.getBinding(row.itemView) instanceof ChatMessageOtherBindingImpl);
        assertEquals("Toss at 7", ((TextView) row.itemView.findViewById(R.id.message_text)).getText().toString());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.message_sender_name).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.chat_message_reaction_count).getVisibility());
    }

    /** Another member's contest card is drawn by its row (app/ChatMessageBindingImpl) with the card; its join button joins. */
    @Test
    public void anotherMembersContestCardShowsInItsRow() throws Exception {
        String url = memberSends(channel -> channel.sendContestToGroup(ChatWindowContestAndImageTest.contestCard(), false, false).test());
        List<Object> events = new ArrayList<>();
        BaseAdapter.ViewHolder row = firstRow(ChatWindowContestAndImageTest.open(url, events));

        assertTrue(DataBindingUtil.getBinding(row.itemView) instanceof ChatMessageBindingImpl);
        assertEquals("IND", ((TextView) row.itemView.findViewById(R.id.chat_contest_card_team1_name)).getText().toString());
        row.itemView.findViewById(R.id.chat_contest_card_join).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(29, ((DataViewEvent) events.get(events.size() - 1)).getEventId());
    }

    /** A message with a reaction shows the reaction's bubble (bindings/AdapterChatBubbleReactionItemBinding). */
    @Test
    public void reactionShowsItsBubble() throws Exception {
        String url = memberSends(channel -> channel.sendTextMessage("Toss at 7", null, "", null).test());
        IChatChannel channel = ChatComponent.getInstance().getChatFeature().getGroupChannelById(url).blockingFirst();
        channel.addMessageReaction(channel.getLastMessage().getSendbirdBaseMessage(), "trophy").test();
        shadowOf(Looper.getMainLooper()).idle();
        BaseAdapter.ViewHolder row = firstRow(ChatWindowContestAndImageTest.open(url, new ArrayList<>()));
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.itemView.layout(0, 0, 1080, row.itemView.getMeasuredHeight());

        ImageView bubble = (ImageView) ((RecyclerView) row.itemView.findViewById(R.id.chat_message_reaction_list)).getChildAt(0);
        assertTrue(DataBindingUtil.getBinding(bubble) instanceof AdapterChatBubbleReactionItemBinding);
        assertEquals(R.drawable.ic_chat_reaction_trophy, shadowOf(bubble.getDrawable()).getCreatedFromResId());
    }

    /** Member 7 acts in a new group of 42 and 7; then 42 is the chat user again. The group's URL. */
    private static String memberSends(Consumer<IChatChannel> act) throws Exception {
        IChatFeature chat = ChatTestLogin.connect(StandInServer.shared());
        String url = ChatTestLogin.channel("GROUP_CHAT", "Rows");
        ChatTestLogin.memberActs(chat, url, act);
        return url;
    }

    /** The window's first message row, as BaseChatWindowFragment.getAdapterForSection builds a day's adapter. */
    private static BaseAdapter.ViewHolder firstRow(GroupChatWindowPresenter presenter) throws Exception {
        waitFor(() -> !presenter.getChatWindowVM().listOfSections().isEmpty());
        List<ChatMessageVM> day = presenter.getChatWindowVM().listOfSections().get(0).getItems();
        ItemListAdapter<ChatMessageVM> adapter = new ItemListAdapter<>();
        adapter.setItems(day);
        adapter.setItemBinding(presenter.itemBinding());
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(ChatListFragmentTest.Host.class).setup().get());
        BaseAdapter.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        return row;
    }
}
