package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Wait.waitFor;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.chatlist.ChatListFragmentTest;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardTest;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.androidhelpers.adapters.BaseAdapter;
import com.sendbird.android.channel.GroupChannel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.ChatMessageBindingImpl;
import bindings.AdapterChatAdminMessageNegativeBinding;
import bindings.AdapterChatAdminMessagePositiveBinding;
import bindings.AdapterChatBubbleReactionItemBinding;
import bindings.AdapterChatDateHeaderBinding;
import bindings.ComponentChatPlayerPreviewBinding;

import common.ChatAdminMessageBindingImpl;
import common.ChatComponent;
import common.DateSeparatorAdapter;
import common.ItemListAdapter;
import internal.ChatMessageSelfBindingImpl;
import o.AdapterChatOtherDynamicTeamCardBinding;
import o.AdapterChatSelfDynamicTeamCardBindingImpl;
import o.ChatAdminMessageBinding;
import o.PresenterDataEvent;
import shared.ChatMessageOtherBindingImpl;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/**
 * Messages in an opened group window are drawn by their row bindings (another member's text:
 * item_recieved_message, shared/ChatMessageOtherBindingImpl; contest card: item_received_contest_card,
 * app/ChatMessageBindingImpl; team card: item_received_team_share_card, o/AdapterChatOtherDynamicTeamCardBinding; the
 * user's own team card: item_sent_team_share_card, o/AdapterChatSelfDynamicTeamCardBindingImpl; own contest card:
 * item_sent_contest_card, common/ChatMessageBindingImpl; admin template: item_admin_message_template,
 * o/ChatAdminMessageBinding), with their reactions,
 * as the window's section adapter builds them from the presenter's item binding.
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

    /** Another member's reply is drawn by its row (o/LayoutChatMessageBinding): its text under the replied-to message. */
    @Test
    public void anotherMembersReplyShowsItsTextInItsRow() throws Exception {
        String url = memberSends(channel -> channel.sendTextMessage("Sure", null, "", null).test());
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());
        // Fresco started as the app's start does (the replied-to message's GIF view is a drawee view).
        com.app.dream11.react.ReactImageModuleStart.start(org.robolectric.RuntimeEnvironment.getApplication());
        waitFor(() -> !presenter.getChatWindowVM().listOfSections().isEmpty());
        com.app.dream11.chat.interfaces.IMessage reply = presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0).getIMessage();
        reply.setParentMessage(new com.app.dream11.chat.models.ReplyMessage(1, "", "Toss at 7", null, 5L, 0L,
                new com.app.dream11.chat.models.ReplyMessageSender("42", "Fortytwos", null, null), null, null));
        BaseAdapter.ViewHolder row = row(presenter, presenter.getChatWindowMessagingHelper().getMessageVM(reply, presenter, presenter.getResourceProvider(), "42"));

        assertTrue(DataBindingUtil.getBinding(row.itemView) instanceof o.LayoutChatMessageBinding);
        assertEquals("Sure", ((TextView) row.itemView.findViewById(R.id.message_text)).getText().toString());
    }

    /** The user's own text message is drawn by its row (internal/ChatMessageSelfBindingImpl). */
    @Test
    public void ownMessageShowsInItsRow() throws Exception {
        String url = memberSends("42", channel -> channel.sendTextMessage("Toss at 7", null, "", null).test());
        BaseAdapter.ViewHolder row = firstRow(ChatWindowContestAndImageTest.open(url, new ArrayList<>()));

        assertTrue(DataBindingUtil.getBinding(row.itemView) instanceof ChatMessageSelfBindingImpl);
        assertEquals("Toss at 7", ((TextView) row.itemView.findViewById(R.id.message_text)).getText().toString());
    }

    /** An automatic contest's admin message is drawn by its row (common/ChatAdminMessageBindingImpl) with the contest card. */
    @Test
    public void automaticContestShowsItsCardInItsRow() throws Exception {
        String url = memberSends(channel -> { });
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());
        BaseAdapter.ViewHolder row = row(presenter, ContestNavigationTest.automaticContest(ChatComponent.getInstance().getChatFeature(), presenter));

        assertTrue(DataBindingUtil.getBinding(row.itemView) instanceof ChatAdminMessageBindingImpl);
        assertEquals("IND", ((TextView) row.itemView.findViewById(R.id.chat_contest_card_team1_name)).getText().toString());
    }

    /** An admin message of a template is drawn by its row (o/ChatAdminMessageBinding): the template's title, subtitle and CTA. */
    @Test
    public void adminTemplateMessageShowsInItsRow() throws Exception {
        String url = memberSends(channel -> { });
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());
        BaseAdapter.ViewHolder row = row(presenter, ContestNavigationTest.adminMessage(ChatComponent.getInstance().getChatFeature(), presenter,
                new JSONObject().put("type", "feature").put("title", new JSONObject().put("text", "New in chat"))
                        .put("subTitle", new JSONObject().put("text", "Share your teams")).put("cta", new JSONObject().put("text", "Try it")
                        .put("path", "https://www.fantasyapp.example/newfeature").put("android", new JSONObject()))));

        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(DataBindingUtil.getBinding(row.itemView) instanceof ChatAdminMessageBinding);
        assertEquals("New in chat", ((TextView) row.itemView.findViewById(R.id.admin_message_title)).getText().toString());
        assertEquals("Share your teams", ((TextView) row.itemView.findViewById(R.id.admin_message_subtitle)).getText().toString());
        assertEquals("Try it", ((TextView) row.itemView.findViewById(R.id.admin_message_cta)).getText().toString());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.admin_message_icon).getVisibility());
    }

    /**
     * An admin event's message (a join: positive messageType) is drawn by its row (bindings/AdapterChatAdminMessagePositiveBinding,
     * item_admin_info_message) with the event's text; a leave (negative) by the warning row.
     */
    @Test
    public void adminEventShowsItsTextInItsRow() throws Exception {
        String url = memberSends(channel -> { });
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());
        BaseAdapter.ViewHolder joined = row(presenter, ContestNavigationTest.adminMessageOf(ChatComponent.getInstance().getChatFeature(), presenter,
                new JSONObject().put("message", "Ann joined the group").put("data", new JSONObject().put("type", "USER_JOIN")
                        .put("users", new org.json.JSONArray().put(new JSONObject().put("nickname", "Ann").put("user_id", "7"))).toString())));
        BaseAdapter.ViewHolder left = row(presenter, ContestNavigationTest.adminMessageOf(ChatComponent.getInstance().getChatFeature(), presenter,
                new JSONObject().put("message", "Ann left").put("data", new JSONObject().put("type", "USER_LEAVE").toString())));

        assertTrue(DataBindingUtil.getBinding(joined.itemView) instanceof AdapterChatAdminMessagePositiveBinding);
        assertEquals("Ann joined", ((TextView) joined.itemView.findViewById(R.id.message_text)).getText().toString());
        assertTrue(DataBindingUtil.getBinding(left.itemView) instanceof AdapterChatAdminMessageNegativeBinding);
        assertEquals("Ann left", ((TextView) left.itemView.findViewById(R.id.message_text)).getText().toString());
    }

    /** The user's own image with a caption is drawn by its row (binding/ChatMessageItemBinding): the caption in its bubble. */
    @Test
    public void ownImageShowsItsCaptionInItsRow() throws Exception {
        String url = memberSends(channel -> { });
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());
        // Fresco started as the app's start does (the replied-to message's GIF view is a drawee view).
        com.app.dream11.react.ReactImageModuleStart.start(org.robolectric.RuntimeEnvironment.getApplication());
        java.io.File image = java.io.File.createTempFile("crop", ".jpg");
        java.nio.file.Files.write(image.toPath(), new byte[] {1, 2, 3});
        presenter.sendImageMessageToGroup(image.getPath(), "look");
        waitFor(() -> !presenter.getChatWindowVM().listOfSections().isEmpty() && presenter.getChatWindowVM().listOfSections().get(0)
                .getItems().get(0).getIMessage().getMessageState() == com.app.dream11.chat.models.ChatMessageState.SENT);
        BaseAdapter.ViewHolder row = firstRow(presenter);

        binding.ChatMessageItemBinding imageRow = (binding.ChatMessageItemBinding) DataBindingUtil.getBinding(row.itemView);
        assertEquals("look", imageRow.messageText.getText().toString());
        assertEquals(View.VISIBLE, imageRow.bubbleLayout.getVisibility());
    }

    /** Another member's image with a caption is drawn by its row (bindings/AdapterChatMessageOtherWithImageBinding): the caption in its bubble. */
    @Test
    public void anotherMembersImageShowsItsCaptionInItsRow() throws Exception {
        java.io.File image = java.io.File.createTempFile("crop", ".jpg");
        java.nio.file.Files.write(image.toPath(), new byte[] {1, 2, 3});
        // Sent as the window's image sender sends it (ImageMessageSender).
        String url = memberSends(channel -> channel.sendFileMessage(image.getPath(), "Image", "look", "FILE_IMAGE", null).test());
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());
        // Fresco started as the app's start does (the replied-to message's GIF view is a drawee view).
        com.app.dream11.react.ReactImageModuleStart.start(org.robolectric.RuntimeEnvironment.getApplication());
        BaseAdapter.ViewHolder row = firstRow(presenter);

        bindings.AdapterChatMessageOtherWithImageBinding imageRow = (bindings.AdapterChatMessageOtherWithImageBinding) DataBindingUtil.getBinding(row.itemView);
        assertEquals("look", imageRow.messageTextView.getText().toString());
        assertEquals(View.VISIBLE, imageRow.chatBubbleLayout.getVisibility());
    }

    /** The user's own reply is drawn by its row (bindings/AdapterChatMessageSelfWithReplyMessageBinding): its text under the replied-to message. */
    @Test
    public void ownReplyShowsItsTextInItsRow() throws Exception {
        String url = memberSends("42", channel -> channel.sendTextMessage("Sure", null, "", null).test());
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());
        // Fresco started as the app's start does (the replied-to message's GIF view is a drawee view).
        com.app.dream11.react.ReactImageModuleStart.start(org.robolectric.RuntimeEnvironment.getApplication());
        waitFor(() -> !presenter.getChatWindowVM().listOfSections().isEmpty());
        com.app.dream11.chat.interfaces.IMessage own = presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0).getIMessage();
        own.setParentMessage(new com.app.dream11.chat.models.ReplyMessage(1, "", "Toss at 7", null, 5L, 0L,
                new com.app.dream11.chat.models.ReplyMessageSender("7", "Sevens", null, null), null, null));
        BaseAdapter.ViewHolder row = row(presenter, presenter.getChatWindowMessagingHelper().getMessageVM(own, presenter, presenter.getResourceProvider(), "42"));

        assertTrue(DataBindingUtil.getBinding(row.itemView) instanceof bindings.AdapterChatMessageSelfWithReplyMessageBinding);
        assertEquals("Sure", ((TextView) row.itemView.findViewById(R.id.message_text)).getText().toString());
    }

    /** A message of a type this version does not support is drawn by its row (o/ChatDynamicCardMessageBindingImpl): the notice and its time. */
    @Test
    public void unsupportedMessageShowsTheNoticeInItsRow() throws Exception {
        String url = memberSends(channel -> GroupChannel.getChannel(channel.getChannelUrl(), (group, e) -> {
            com.sendbird.android.params.UserMessageCreateParams poll = new com.sendbird.android.params.UserMessageCreateParams("Vote");
            poll.setCustomType("POLL_MESSAGE");
            group.sendUserMessage(poll, null);
        }));
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());
        BaseAdapter.ViewHolder row = firstRow(presenter);

        assertTrue(DataBindingUtil.getBinding(row.itemView) instanceof o.ChatDynamicCardMessageBindingImpl);
        assertEquals(row.itemView.getContext().getString(R.string.chat_reply_unsupported_message_loading_info),
                ((TextView) row.itemView.findViewById(R.id.message_text)).getText().toString());
        assertEquals(presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0).getIMessage().getReadableTimestamp(),
                ((TextView) row.itemView.findViewById(R.id.message_time)).getText().toString());
    }

    /**
     * The group window's menu is drawn by its rows (o/AdapterItemOptionMenuBottomSheetBindingImpl) as the window binds them (variable 49, layout
     * 2131558482): a row shows its label; a tap on the first, add participants, opens that flow.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void groupMenuRowsShowTheirLabelsAndATapOpensItsFlow() throws Exception {
        String url = memberSends(channel -> { });
        List<Object> events = new ArrayList<>();
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, events);
        presenter.onMoreOptionClicked();
        shadowOf(Looper.getMainLooper()).idle();
        List<o.PopupMenuItem> items = (List<o.PopupMenuItem>) ((PresenterDataEvent) events.get(events.size() - 1)).getData();
        androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.Theme_AppCompat_Light);
        com.app.dream11.social.ui.PopupMenuBottomSheet<o.PopupMenuItem> sheet = new com.app.dream11.social.ui.PopupMenuBottomSheet<>();
        sheet.setItems(items, me.tatarka.bindingcollectionadapter2.ItemBinding.of(49, 2131558482));
        sheet.show(activity.getSupportFragmentManager(), "popup");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = sheet.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);

        o.AdapterItemOptionMenuBottomSheetBindingImpl first = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals(items.get(0).getLabel(), first.label.getText().toString());
        first.container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ChatNavigationEvent) events.get(events.size() - 1)).getId());
    }

    /**
     * The user's own GIF is drawn by its row (o/ChatMessageItemBinding) with its GIF player (bindings/LayoutGifPlayerBinding):
     * playing, so its paused overlay hidden; a tap pauses it and shows the overlay.
     */
    @Test
    public void ownGifPlaysInItsRowAndATapPausesIt() throws Exception {
        String url = memberSends("42", channel -> channel.sendGiphyGifStickerMediaMessage("g1", "gif", "http://127.0.0.1/g1.gif", 200, 100, "GIF").test());
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());
        // Fresco started as the app's start does (the GIF view is a drawee view).
        com.app.dream11.react.ReactImageModuleStart.start(org.robolectric.RuntimeEnvironment.getApplication());
        waitFor(() -> !presenter.getChatWindowVM().listOfSections().isEmpty());
        ChatMessageVM gif = presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0);
        BaseAdapter.ViewHolder row = row(presenter, gif);

        assertTrue(DataBindingUtil.getBinding(row.itemView) instanceof o.ChatMessageItemBinding);
        assertEquals(gif.getIMessage().getReadableTimestamp(), ((TextView) row.itemView.findViewById(R.id.message_time)).getText().toString());
        bindings.LayoutGifPlayerBinding player = DataBindingUtil.getBinding(((ViewGroup) ((ViewGroup) row.itemView).getChildAt(0)).getChildAt(0));
        assertEquals(View.GONE, player.pausedOverlay.getVisibility());
        gif.getGifMediaVM().getOnSingleClicked().invoke();
        player.executePendingBindings();
        assertEquals(View.VISIBLE, player.pausedOverlay.getVisibility());
    }

    /** Another member's GIF is drawn by its row (o/AdapterChatMessageOtherGifMediaMessageBindingImpl): the sender's name over the GIF, which plays. */
    @Test
    public void anotherMembersGifShowsItsSenderAndPlays() throws Exception {
        String url = memberSends(channel -> channel.sendGiphyGifStickerMediaMessage("g1", "gif", "http://127.0.0.1/g1.gif", 200, 100, "GIF").test());
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, new ArrayList<>());
        // Fresco started as the app's start does (the GIF view is a drawee view).
        com.app.dream11.react.ReactImageModuleStart.start(org.robolectric.RuntimeEnvironment.getApplication());
        BaseAdapter.ViewHolder row = firstRow(presenter);

        o.AdapterChatMessageOtherGifMediaMessageBindingImpl gifRow = (o.AdapterChatMessageOtherGifMediaMessageBindingImpl) DataBindingUtil.getBinding(row.itemView);
        assertEquals(presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0).getIMessage().getSenderName(),
                gifRow.senderNameView.getText().toString());
        bindings.LayoutGifPlayerBinding player = DataBindingUtil.getBinding(((ViewGroup) row.itemView.findViewById(R.id.message_time).getParent()).getChildAt(1));
        assertEquals(View.GONE, player.pausedOverlay.getVisibility());
    }

    /** A day's messages are headed by the day's header (bindings/AdapterChatDateHeaderBinding): "Today" for today's. */
    @Test
    public void todaysMessagesAreHeadedByToday() throws Exception {
        DateSeparatorAdapter header = new DateSeparatorAdapter(2131558453, System.currentTimeMillis());
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(ChatListFragmentTest.Host.class).setup().get());
        BaseAdapter.ViewHolder row = header.onCreateViewHolder(parent, header.getItemViewType(0));
        header.onBindViewHolder(row, 0);

        assertTrue(DataBindingUtil.getBinding(row.itemView) instanceof AdapterChatDateHeaderBinding);
        assertEquals(row.itemView.getContext().getString(R.string.today), ((TextView) row.itemView).getText().toString());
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
        assertEquals(29, ((PresenterDataEvent) events.get(events.size() - 1)).getId());
    }

    /** The user's own contest card is drawn by its row (common/ChatMessageBindingImpl) with the card. */
    @Test
    public void ownContestCardShowsInItsRow() throws Exception {
        String url = memberSends("42", channel -> channel.sendContestToGroup(ChatWindowContestAndImageTest.contestCard(), false, false).test());
        BaseAdapter.ViewHolder row = firstRow(ChatWindowContestAndImageTest.open(url, new ArrayList<>()));

        assertTrue(DataBindingUtil.getBinding(row.itemView) instanceof common.ChatMessageBindingImpl);
        assertEquals("IND", ((TextView) row.itemView.findViewById(R.id.chat_contest_card_team1_name)).getText().toString());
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

    /**
     * Another member's team card is drawn by its row (o/AdapterChatOtherDynamicTeamCardBinding) with the card and its
     * caption; its captain and vice-captain each get a player row (bindings/ComponentChatPlayerPreviewBinding).
     */
    @Test
    public void anotherMembersTeamCardShowsInItsRow() throws Exception {
        String roles = "[{\"roleId\":1,\"roleName\":\"C\",\"playerId\":11,\"playerName\":\"Rohit\",\"squadId\":1},"
                + "{\"roleId\":2,\"roleName\":\"VC\",\"playerId\":22,\"playerName\":\"Head\",\"squadId\":2}]";
        String url = memberSends(channel -> sendTeamCard(channel, "T1 | Take this", "Take this", "2026-12-20T10:00:00.000Z", roles));
        BaseAdapter.ViewHolder row = firstRow(ChatWindowContestAndImageTest.open(url, new ArrayList<>()));

        assertTrue(DataBindingUtil.getBinding(row.itemView) instanceof AdapterChatOtherDynamicTeamCardBinding);
        assertEquals("IND", ((TextView) row.itemView.findViewById(R.id.chat_team_card_team1_name)).getText().toString());
        assertEquals("Take this", ((TextView) row.itemView.findViewById(R.id.message_text)).getText().toString());
        ViewGroup players = row.itemView.findViewById(R.id.chat_team_card_special_players);
        assertEquals(2, players.getChildCount());
        ComponentChatPlayerPreviewBinding viceCaptain = DataBindingUtil.getBinding(players.getChildAt(1));
        viceCaptain.executePendingBindings();
        assertEquals("VC", viceCaptain.circularText.getText().toString());
        assertEquals("Head", viceCaptain.label.getText().toString());
    }

    /** The user's own team card is drawn by its row (o/AdapterChatSelfDynamicTeamCardBindingImpl) on the own card's background. */
    @Test
    public void ownTeamCardShowsInItsRow() throws Exception {
        String url = memberSends("42", channel -> sendTeamCard(channel, "T1 | Take this", "Take this", "2026-12-20T10:00:00.000Z"));
        BaseAdapter.ViewHolder row = firstRow(ChatWindowContestAndImageTest.open(url, new ArrayList<>()));

        assertTrue(DataBindingUtil.getBinding(row.itemView) instanceof AdapterChatSelfDynamicTeamCardBindingImpl);
        assertEquals("Take this", ((TextView) row.itemView.findViewById(R.id.message_text)).getText().toString());
        assertEquals(row.itemView.getContext().getColor(R.color.chat_team_card_self_background),
                ((CardView) row.itemView.findViewById(R.id.chat_team_card)).getCardBackgroundColor().getDefaultColor());
    }

    /** The channel's member sends a team card message (TeamShareCardTest.teamShare). */
    public static void sendTeamCard(IChatChannel channel, String message, String caption, String startTime) {
        sendTeamCard(channel, message, caption, startTime, "[]");
    }

    /** The same, with the team's special players (TeamShareCardTest.teamShare's roles). */
    public static void sendTeamCard(IChatChannel channel, String message, String caption, String startTime, String roles) {
        IChatFeature chat = ChatComponent.getInstance().getChatFeature();
        GroupChannel.getChannel(channel.getChannelUrl(), (group, e) ->
                group.sendUserMessage(TeamShareCardTest.teamShare(chat, message, caption, startTime, roles), null));
    }

    /** Member 7 acts in a new group of 42 and 7; then 42 is the chat user again. The group's URL. */
    public static String memberSends(Consumer<IChatChannel> act) throws Exception {
        return memberSends("7", act);
    }

    /** The member acts in a new group of 42 and 7; then 42 is the chat user again. The group's URL. */
    public static String memberSends(String member, Consumer<IChatChannel> act) throws Exception {
        IChatFeature chat = ChatTestLogin.connect(StandInServer.shared());
        String url = ChatTestLogin.channel("GROUP_CHAT", "Rows");
        ChatTestLogin.memberActs(chat, member, url, act);
        return url;
    }

    /** The window's first message row, as BaseChatWindowFragment.getAdapterForSection builds a day's adapter. */
    public static BaseAdapter.ViewHolder firstRow(GroupChatWindowPresenter presenter) throws Exception {
        waitFor(() -> !presenter.getChatWindowVM().listOfSections().isEmpty());
        return row(presenter, presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0));
    }

    /** The message's row, as the window's section adapter builds it from the presenter's item binding. */
    public static BaseAdapter.ViewHolder row(GroupChatWindowPresenter presenter, ChatMessageVM message) {
        ItemListAdapter<ChatMessageVM> adapter = new ItemListAdapter<>();
        adapter.setItems(java.util.Collections.singletonList(message));
        adapter.setItemBinding(presenter.itemBinding());
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(ChatListFragmentTest.Host.class).setup().get());
        BaseAdapter.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        return row;
    }
}
