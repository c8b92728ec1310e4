package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Wait.waitFor;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.MotionEvent;

import com.app.dream11.chat.chatflowstates.CreateAutomaticContest;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.chat.matchpicker.flowstate.HeadToHeadMatchPickerFlowState;
import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMatch;
import com.app.dream11.chat.models.ChatContestCardMetaInfo;
import com.app.dream11.chat.models.ChatContestCardSquad;
import com.app.dream11.chat.models.ChatContestCardTour;
import com.app.dream11.chat.models.ChatMessageState;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.utils.FlowStates;
import com.google.gson.JsonObject;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.app.dream11.chat.ChatTestLogin;
import common.ChatComponent;
import common.NumberFormatUtils;
import common.PopupMenuLabelItem;
import o.PresenterDataEvent;
import stubs.server.CollectedEvents;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/**
 * The group window's create-contest button, image sending, links and contest cards, as the window's
 * fragment drives its presenter, on the Sendbird stand-in and the GraphQL stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWindowContestAndImageTest {

    @Before
    public void crashHandler() {
        UncaughtHandler.install();
    }

    /** An admin of a group with others picks the contest type; a member goes to the match picker. */
    @Test
    public void createContestOffersTypesToAdminAndPickerToMember() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        ChatTestLogin.connect(server);
        List<Object> events = new ArrayList<>();
        GroupChatWindowPresenter admin = open(group("Admins", Collections.singletonList("42")), events);

        admin.onCreateContestClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<?> items = (List<?>) ((PresenterDataEvent) events.get(events.size() - 1)).getData();
        assertEquals(36, ((PopupMenuLabelItem) items.get(0)).getType());
        PopupMenuLabelItem groupContest = (PopupMenuLabelItem) items.get(1);
        groupContest.getListener().onPopupItemClick(groupContest);
        shadowOf(Looper.getMainLooper()).idle();
        ChatNavigationEvent toGroupContest = (ChatNavigationEvent) events.get(events.size() - 1);
        assertEquals(12, toGroupContest.getId());
        assertEquals(admin.getChatChannel().getChannelUrl(), ((CreateAutomaticContest) toGroupContest.getFlowState()).getGroupId());

        String memberUrl = group("Members", Collections.emptyList());
        GroupChatWindowPresenter member = open(memberUrl, events);
        member.onCreateContestClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatNavigationEvent toPicker = (ChatNavigationEvent) events.get(events.size() - 1);
        HeadToHeadMatchPickerFlowState picker = (HeadToHeadMatchPickerFlowState) toPicker.getFlowState();
        assertEquals(6, toPicker.getId());
        assertEquals(memberUrl, picker.getChannelURL());
        assertEquals(ContestCreationType.PRIVATE_CONTEST, picker.getContestCreationType());
    }

    /** A cropped image goes into the channel as an image file message with its caption; a tap on it opens it full screen. */
    @Test
    public void imageGoesIntoChannelAndOpensFullScreen() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Pics");
        List<Object> events = new ArrayList<>();
        GroupChatWindowPresenter presenter = open(url, events);
        File image = File.createTempFile("crop", ".jpg");
        Files.write(image.toPath(), new byte[] {1, 2, 3});

        presenter.sendImageMessageToGroup(image.getPath(), "look");
        waitFor(() -> presenter.getChatWindowVM().listOfSections().size() == 1
                && presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0).getIMessage().getMessageState() == ChatMessageState.SENT);

        IChatChannel channel = chat.getGroupChannelById(url).blockingFirst();
        assertEquals("FILE_IMAGE", channel.getLastMessage().getCustomType());

        ChatMessageVM row = presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0);
        row.getImageViewLongPressListener().onMessageSingleClicked(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ChatNavigationEvent fullScreen = (ChatNavigationEvent) events.get(events.size() - 1);
        assertEquals(11, fullScreen.getId());
        assertEquals(FlowStates.FULL_SCREEN_IMAGE, fullScreen.getFlowState().getFlowState());
        assertTrue(row.getShareImageUrl().endsWith(image.getName()));
        assertEquals(row.getShareImageUrl(), fullScreen.getFlowState().getExtra("imageUrl"));
    }

    /**
     * A tap on a link in a message sends the URL click event and opens the link in the web view (event 205, its
     * URL). A window with a minimise button, minimised, closes to its opener (204) and opens no web view.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void linkOpensInTheWebViewAndIsTracked() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        // An earlier test of this class (same JVM) may have made the process's tracker.
        CollectedEvents.forgetTracker();
        CollectedEvents.startTracker(server);
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Links");
        chat.getGroupChannelById(url).blockingFirst().sendTextMessage("see https://example.org/a", null, "TEXT", null).test();
        List<Object> events = new ArrayList<>();
        GroupChatWindowPresenter presenter = open(new GroupChatFlowState(url, "chat_list", null, false, true), events);
        waitFor(() -> presenter.getChatWindowVM().listOfSections().size() == 1);
        ChatMessageVM row = presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0);

        row.getOnLinkClickListener().onUrlLinkClicked("https://example.org/a");
        shadowOf(Looper.getMainLooper()).idle();
        PresenterDataEvent link = (PresenterDataEvent) events.get(events.size() - 1);
        assertEquals(205, link.getId());
        assertEquals("https://example.org/a", link.getData());
        JsonObject clicked = CollectedEvents.await(server, 0, "UrlClicked");
        assertEquals("https://example.org/a", clicked.get("url").getAsString());
        assertEquals("group_chat_window", clicked.get("source").getAsString());
        assertEquals(true, clicked.get("isGroup").getAsBoolean());
        // The window's opened event carries its screen and pop-up flags as the tree's value classes.
        JsonObject opened = CollectedEvents.await(server, 0, "ChatOpened");
        assertEquals("chat_list", opened.get("screen").getAsString());
        assertEquals(false, opened.get("exitPopUpShown").getAsBoolean());

        presenter.onMinimizeClick();
        presenter.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(204, ((PresenterDataEvent) events.get(events.size() - 1)).getId());
    }

    /** After a join, the window's contest cards fetch their state again from the GraphQL server. */
    @Test
    public void joinedContestCardFetchesAgain() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        String url = groupWithContestCard(ChatTestLogin.connect(server));
        server.answer("DynamicContestChatCard", contest("NOT_STARTED", false));
        GroupChatWindowPresenter presenter = open(url, new ArrayList<>());
        waitFor(() -> presenter.getChatWindowVM().listOfSections().size() == 1);
        ChatMessageVM row = presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0);
        DynamicChatContestCardVM cardVM = row.getChatDynamicContestCard();
        row.getViewAttachedCallbackFun().invoke(true);
        waitFor(() -> cardVM.getMatchStatus() == MatchStatus.NOT_STARTED);

        server.answer("DynamicContestChatCard", contest("IN_PROGRESS", true));
        presenter.updateCurrentContestJoinedCardData();
        waitFor(() -> cardVM.getMatchStatus() == MatchStatus.IN_PROGRESS);
    }

    /** A contest that costs less than its entry fee: the card's join button shows the entry fee struck through. */
    @Test
    public void discountedContestStrikesTheEntryFeeThrough() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        String url = groupWithContestCard(ChatTestLogin.connect(server));
        server.answer("DynamicContestChatCard", contest("NOT_STARTED", false, 29.0));
        GroupChatWindowPresenter presenter = open(url, new ArrayList<>());
        waitFor(() -> presenter.getChatWindowVM().listOfSections().size() == 1);
        ChatMessageVM row = presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0);
        DynamicChatContestCardVM cardVM = row.getChatDynamicContestCard();
        cardVM.getJoinButtonText().addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            }
        });
        row.getViewAttachedCallbackFun().invoke(true);
        waitFor(() -> cardVM.getJoinButtonText().get() instanceof Spanned);

        Spanned text = (Spanned) cardVM.getJoinButtonText().get();
        StrikethroughSpan[] struck = text.getSpans(0, text.length(), StrikethroughSpan.class);
        assertEquals(1, struck.length);
        assertEquals(NumberFormatUtils.formatAmount(49.0),
                text.subSequence(text.getSpanStart(struck[0]), text.getSpanEnd(struck[0])).toString());
    }

    private static String contest(String status, boolean joined) {
        return contest(status, joined, 49.0);
    }

    private static String contest(String status, boolean joined, double effectiveFee) {
        return "{\"data\":{\"contest\":{\"__typename\":\"Contest\",\"myTeams\":[],\"id\":\"c1\",\"contestCategory\":\"PAID\","
                + "\"entryFee\":{\"__typename\":\"Money\",\"amount\":49.0},\"tour\":{\"__typename\":\"Tour\",\"name\":\"Cup\"},"
                + "\"isMultipleEntry\":false,\"currentSize\":1,\"maxAllowedTeams\":1,\"joinedTeamsCount\":" + (joined ? 1 : 0) + ","
                + "\"hasJoined\":" + joined + ",\"contestSize\":2,\"prizeDisplayText\":\"90\","
                + "\"effectiveEntryFee\":{\"__typename\":\"Money\",\"amount\":" + effectiveFee + "},"
                + "\"match\":{\"__typename\":\"Match\",\"id\":77,\"startTime\":\"2026-12-20T10:00:00.000Z\",\"status\":\"" + status + "\"}}}}";
    }

    /** A public group (all have joined) of users 42, 7 and 8 on the Sendbird stand-in, with the given operators; its URL. */
    private static String group(String name, List<String> operators) {
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType("GROUP_CHAT");
        params.setName(name);
        params.setUserIds(Arrays.asList("42", "7", "8"));
        params.setOperatorUserIds(operators);
        params.setPublic(true);
        List<GroupChannel> made = new ArrayList<>();
        GroupChannel.createChannel(params, (channel, e) -> made.add(channel));
        return made.get(0).getUrl();
    }

    /** A group of users 42 and 7 holding one contest card (contestCard()); its URL. */
    static String groupWithContestCard(IChatFeature chat) {
        String url = ChatTestLogin.channel("GROUP_CHAT", "Cards");
        chat.getGroupChannelById(url).blockingFirst().sendContestToGroup(contestCard(), false, false).test();
        shadowOf(Looper.getMainLooper()).idle();
        return url;
    }

    /** Contest c1 (invite INV1) of match 77, tour 5, not started. */
    static ChatContestCard contestCard() {
        ChatContestCardMetaInfo meta = new ChatContestCardMetaInfo("c1", "INV1", "Mega", 49.0, "1 Lakh", 2, "49.0",
                "private", "PAID", false, false, 90.0, false);
        return new ChatContestCard(new ChatContestCardMatch("2026-12-20T10:00:00.000Z", new ChatContestCardTour(5, "Cup"),
                "cricket", "1", "Cricket", 77, Arrays.asList(new ChatContestCardSquad(1, "IND", ""),
                new ChatContestCardSquad(2, "AUS", "")), meta, MatchStatus.NOT_STARTED));
    }

    /** The window's presenter as its fragment gets and starts it, once its channel is ready. */
    public static GroupChatWindowPresenter open(String url, List<Object> events) throws InterruptedException {
        return open(new GroupChatFlowState(url, "chat_list"), events);
    }

    /** The window's presenter started on the flow state, once its channel is ready. */
    static GroupChatWindowPresenter open(GroupChatFlowState flowState, List<Object> events) throws InterruptedException {
        GroupChatWindowPresenter presenter = ChatComponent.getInstance().createGroupChatWindowPresenter();
        presenter.onCreateView(events::add);
        presenter.onStart(flowState);
        waitFor(() -> presenter.getChatChannel() != null && presenter.getChatWindowVM().isChannelReady().get() == Boolean.TRUE);
        return presenter;
    }
}
