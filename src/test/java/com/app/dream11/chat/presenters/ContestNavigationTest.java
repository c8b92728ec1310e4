package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Wait.waitFor;

import android.os.Looper;
import android.view.MotionEvent;
import android.util.Base64;
import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.ChatContestCard;
import com.google.gson.Gson;
import com.sendbird.android.message.BaseMessage;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import o.PresenterDataEvent;
import org.json.JSONObject;

import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.ContestNavUtils;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.utils.FlowStates;
import com.app.dream11.model.FlowState;
import com.garmeza.feature.react.ReactRoute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import common.ChatComponent;
import stubs.server.StandInServer;

/**
 * Contest navigation from a chat window: the presenter's navigation events, as the window's
 * fragment hands them to ContestNavUtils, open the React Native contest routes.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestNavigationTest {

    @Before
    public void crashHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
    }

    /**
     * Tapping a contest card of a match not yet started opens that contest's pre-round-lock details; its join button
     * hands the contest to the window's join.
     */
    @Test
    public void contestCardOpensContestDetailsAndJoins() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        String url = ChatWindowContestAndImageTest.groupWithContestCard(ChatTestLogin.connect(server));
        List<Object> events = new ArrayList<>();
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, events);
        waitFor(() -> presenter.getChatWindowVM().listOfSections().size() == 1);
        DynamicChatContestCardVM card = presenter.getChatWindowVM().listOfSections().get(0).getItems().get(0).getChatDynamicContestCard();

        card.getViewLongPressListener().onMessageSingleClicked(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ChatNavigationEvent toDetails = (ChatNavigationEvent) events.get(events.size() - 1);
        HashMap<String, Serializable> params = new HashMap<>();
        assertEquals(0, toDetails.getId());
        assertEquals(ReactRoute.ContestDetailPreRl, ContestNavUtils.Companion.getLeagueDetailsRoute(toDetails.getFlowState(), params));
        assertEquals(77, params.get("matchId"));
        assertEquals(5, params.get("tourId"));
        assertEquals("c1", params.get("contestId"));
        assertEquals("cricket", params.get("site"));
        assertEquals(url, params.get("channelUrl"));

        card.getOnDynamicJoinButtonClicked().invoke();
        shadowOf(Looper.getMainLooper()).idle();
        PresenterDataEvent join = (PresenterDataEvent) events.get(events.size() - 1);
        assertEquals(29, join.getId());
        assertEquals("INV1", ((ChatContestCard) join.getData()).getMatch().getContestCardMetaInfo().getInviteCode());
    }

    /** A group contest card (an automatic contest's admin message, as the chat feature reads it) opens its contest too. */
    @Test
    public void groupContestCardOpensContestDetails() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Leagues");
        List<Object> events = new ArrayList<>();
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, events);
        DynamicChatContestCardVM cardVM = automaticContest(chat, presenter).getChatDynamicContestCard();

        cardVM.getViewLongPressListener().onMessageSingleClicked(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ChatNavigationEvent toDetails = (ChatNavigationEvent) events.get(events.size() - 1);
        HashMap<String, Serializable> params = new HashMap<>();
        assertEquals(0, toDetails.getId());
        assertEquals(ReactRoute.ContestDetailPreRl, ContestNavUtils.Companion.getLeagueDetailsRoute(toDetails.getFlowState(), params));
        assertEquals("c1", params.get("contestId"));
        assertEquals(url, params.get("channelUrl"));
    }

    /** An admin message's button to a version of the app this one is not opens the app update (window event 10). */
    @Test
    public void adminMessageButtonOpensTheAppUpdate() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "News");
        List<Object> events = new ArrayList<>();
        GroupChatWindowPresenter presenter = ChatWindowContestAndImageTest.open(url, events);
        ChatMessageVM row = adminMessage(chat, presenter, new JSONObject().put("type", "feature").put("cta", new JSONObject()
                .put("text", "Try it").put("path", "https://www.fantasyapp.example/newfeature").put("shouldShowAppUpdateIfCTANotSupported", true)
                .put("android", new JSONObject().put("minVersion", Integer.MAX_VALUE))));

        row.getAdminMessageTemplate().getOnCtaClicked().invoke();
        shadowOf(Looper.getMainLooper()).idle();
        ChatNavigationEvent toUpdate = (ChatNavigationEvent) events.get(events.size() - 1);
        assertEquals(10, toUpdate.getId());
        assertEquals(FlowStates.APP_UPDATE, toUpdate.getFlowState().getFlowState());
    }

    /** An automatic contest's admin message (type rc_contest) carrying ChatWindowContestAndImageTest.contestCard, as a row of the window. */
    static ChatMessageVM automaticContest(IChatFeature chat, GroupChatWindowPresenter presenter) throws Exception {
        String card = new JSONObject().put("contest_card", new Gson().toJson(ChatWindowContestAndImageTest.contestCard())).toString();
        return adminMessage(chat, presenter, new JSONObject().put("type", "rc_contest")
                .put("data", new JSONObject().put("text", ((ISendbirdDataExtractor) chat).getEncryptedData(card))));
    }

    /** An automated admin message of the given content, as the chat feature reads it from the channel, as a row of the window. */
    static ChatMessageVM adminMessage(IChatFeature chat, GroupChatWindowPresenter presenter, JSONObject content) throws Exception {
        String template = new JSONObject().put("automatedMessage", new JSONObject().put("content", content)).toString();
        return adminMessageOf(chat, presenter, new JSONObject().put("custom_type", "DREAM11_ADMIN_MESSAGE").put("data", template));
    }

    /** An admin message of the given fields (custom_type, data, message...), as the chat feature reads it from the channel, as a row of the window. */
    static ChatMessageVM adminMessageOf(IChatFeature chat, GroupChatWindowPresenter presenter, JSONObject fields) throws Exception {
        // The Sendbird stand-in's serialized form (Serialization.kt): JSON, Base64, each byte XORed with its index.
        byte[] serialized = Base64.encode(fields.put("type", "ADMM").put("channel_url", presenter.getChatChannel().getChannelUrl())
                .put("message_id", 901).toString()
                .getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        for (int i = 0; i < serialized.length; i++) serialized[i] = (byte) (serialized[i] ^ (i & 0xFF));
        IMessage message = ((ISendbirdDataExtractor) chat).getMessage(BaseMessage.buildFromSerializedData(serialized));
        return presenter.getChatWindowMessagingHelper().convertToMessageVM(Collections.singletonList(message),
                presenter, presenter.getResourceProvider(), "42").get(0);
    }

    /** The match picker opens match selection; once it holds a picked match, the private-contest creation for the chat. */
    @Test
    public void matchPickerOpensSelectionThenPrivateContest() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Pickers");
        List<Object> events = new ArrayList<>();
        ChatWindowContestAndImageTest.open(url, events).onCreateContestClick();
        shadowOf(Looper.getMainLooper()).idle();
        FlowState picker = ((ChatNavigationEvent) events.get(events.size() - 1)).getFlowState();

        HashMap<String, Serializable> selection = new HashMap<>();
        assertEquals(ReactRoute.MatchSelection, ContestNavUtils.Companion.getMatchPickerParams(selection, picker));
        assertEquals(url, selection.get("channelUrl"));

        HashMap<String, Serializable> picked = new HashMap<>(picker.getExtras());
        picked.put("tourId", 5);
        picked.put("roundId", 77);
        picked.put("slug", "cricket");
        picked.put("matchName", "IND vs AUS");
        picked.put("matchStatus", "NOT_STARTED");
        picker.putAllExtras(picked);
        HashMap<String, Serializable> contest = new HashMap<>();
        assertEquals(ReactRoute.PrivateContest, ContestNavUtils.Companion.getMatchPickerParams(contest, picker));
        assertEquals(77, contest.get("roundId"));
        assertEquals("cricket", contest.get("wlsSlug"));
        assertEquals(url, contest.get("channelUrl"));
        assertEquals("PRIVATE_CONTEST", contest.get("contestCreationType"));
        assertEquals("HEAD_TO_HEAD", contest.get("createContestType"));
    }
}
