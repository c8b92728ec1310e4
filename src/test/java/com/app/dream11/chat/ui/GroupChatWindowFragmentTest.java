package com.app.dream11.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Wait.waitFor;

import android.os.Looper;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.reaction.ChatReactionItemVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.react.ReactImageModuleStart;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.app.dream11.reaction.views.ChatReactionViewGroup;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.Reaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.ReactEventEmitter;
import o.AbstractGroupChatBinding;
import stubs.server.StandInServer;

/**
 * The group chat window opens a group of the Sendbird stand-in in the home screen, shows what
 * its members wrote, and a tap on its toolbar opens the group's details in RN. Own JVM: the chat
 * feature is bound to the first app.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatWindowFragmentTest {

    @Test
    public void showsTheMembersMessagesAndOpensTheGroupsDetails() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        IChatFeature chat = ChatTestLogin.connect(server);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Cricket fans");
        ChatTestLogin.memberActs(chat, url, asMember -> asMember.sendTextMessage("Toss at 7", null, "", null).test());

        GroupChatWindowFragment window = openWindow(url);
        ReactHomeActivity home = (ReactHomeActivity) window.requireActivity();

        AbstractGroupChatBinding binding = (AbstractGroupChatBinding) window.getRootBinding();
        View toolbar = binding.toolbarContainer.getChildAt(0);
        waitFor(() -> shows(binding.chatWindow.chatRecyclerView, "Toss at 7"));
        assertEquals("Cricket fans", ((TextView) toolbar.findViewById(R.id.group_toolbar_name)).getText().toString());

        toolbar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<JavaOnlyMap> sent = sentToJs(home);
        JavaOnlyMap open = sent.get(sent.size() - 1);
        assertEquals("GroupInfo", open.getString("routeName"));
        assertEquals(url, open.getMap("routeParams").getString("groupId"));
    }

    /**
     * A long press on a member's message opens its action mode with the actions its options allow
     * (copy, report); reporting opens RN's report screen, and the toolbar still opens the group's
     * details afterwards.
     */
    @Test
    public void longPressShowsTheMessagesActionsAndTheWindowStillActs() throws Exception {
        GroupChatWindowFragment window = longPressAMembersMessage(false);
        AbstractGroupChatBinding binding = (AbstractGroupChatBinding) window.getRootBinding();
        java.lang.reflect.Field modeField = BaseChatWindowFragment.class.getDeclaredField("mode");
        modeField.setAccessible(true);
        ActionMode mode = (ActionMode) modeField.get(window);
        // The items as the fragment reads them: 2131361883 copy, 2131361895 reply, 2131361896 report.
        assertTrue(mode.getMenu().findItem(2131361883).isVisible() && mode.getMenu().findItem(2131361896).isVisible());
        window.onActionItemClicked(mode, mode.getMenu().findItem(2131361896));
        shadowOf(Looper.getMainLooper()).idle();
        binding.toolbarContainer.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> routes = new ArrayList<>();
        for (JavaOnlyMap open : sentToJs((ReactHomeActivity) window.requireActivity())) {
            routes.add(open.getString("routeName"));
        }
        assertEquals(Arrays.asList("ReportAbuse", "GroupInfo"), routes.subList(routes.size() - 2, routes.size()));
    }

    /**
     * With reactions on, a long press shows the reaction picker over the message; the reaction
     * picked is stored on the message in the Sendbird stand-in, and a tap on it under the message,
     * the user's own, takes it back.
     */
    @Test
    public void pickedReactionIsStoredAndATapOnOnesOwnTakesItBack() throws Exception {
        GroupChatWindowFragment window = longPressAMembersMessage(true);
        AbstractGroupChatBinding binding = (AbstractGroupChatBinding) window.getRootBinding();
        ChatMessageVM message = binding.chatWindow.getViewModel().listOfSections().get(0).getItems().get(0);
        String url = message.getIMessage().getSendbirdBaseMessage().getChannelUrl();
        assertEquals(View.VISIBLE, binding.reactionOverlay.getVisibility());
        ChatReactionViewGroup bar = null;
        for (int i = 0; i < binding.reactionOverlay.getChildCount(); i++) {
            if (binding.reactionOverlay.getChildAt(i) instanceof ChatReactionViewGroup) {
                bar = (ChatReactionViewGroup) binding.reactionOverlay.getChildAt(i);
            }
        }
        bar.getReactionViews().get(0).performClick();
        waitFor(() -> storedReactions(url).equals("trophy:[42]") && message.getReactions().getReactions().size() == 1);
        assertEquals(View.GONE, binding.reactionOverlay.getVisibility());

        ChatReactionItemVM own = message.getReactions().getReactions().get(0);
        assertTrue(own.isSelfReaction().get());
        message.getReactionListener().onReactionClicked(binding.reactionOverlay, own);
        waitFor(() -> storedReactions(url).isEmpty() && message.getReactions().getReactions().isEmpty());
    }

    /** The reactions on the channel's last message as the Sendbird stand-in stores them, "key:[user ids]". */
    private static String storedReactions(String url) {
        List<GroupChannel> channel = new ArrayList<>();
        GroupChannel.getChannel(url, (found, e) -> channel.add(found));
        StringBuilder out = new StringBuilder();
        for (Reaction reaction : channel.get(0).getLastMessage().getReactions()) {
            out.append(reaction.getKey()).append(':').append(reaction.getUserIds());
        }
        return out.toString();
    }

    /**
     * The group window over a channel where a member said "Toss at 7", after a long press on that
     * message, with the chat's reactions switched on or off.
     */
    private static GroupChatWindowFragment longPressAMembersMessage(boolean reactions) throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        IChatFeature chat = ChatTestLogin.connect(server);
        ChatTestLogin.socialFeatureSettings().putBoolean("show_reactions_in_chat", reactions);
        String url = ChatTestLogin.channel("GROUP_CHAT", "Cricket fans");
        ChatTestLogin.memberActs(chat, url, asMember -> asMember.sendTextMessage("Toss at 7", null, "", null).test());
        GroupChatWindowFragment window = openWindow(url);
        AbstractGroupChatBinding binding = (AbstractGroupChatBinding) window.getRootBinding();
        waitFor(() -> shows(binding.chatWindow.chatRecyclerView, "Toss at 7"));
        ChatMessageVM message = binding.chatWindow.getViewModel().listOfSections().get(0).getItems().get(0);
        message.getViewLongPressListener().onMessageLongPressed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 600, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return window;
    }

    /** The RN events the home screen has queued for JS (each an "open this route" map). */
    private static List<JavaOnlyMap> sentToJs(ReactHomeActivity home) {
        List<JavaOnlyMap> sent = new ArrayList<>();
        ReactEventEmitter.flushPending(new ReactApplicationContext(home) {
            @Override
            public boolean hasActiveReactInstance() {
                return true;
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends JavaScriptModule> T getJSModule(Class<T> module) {
                return (T) (DeviceEventManagerModule.RCTDeviceEventEmitter) (name, data) -> sent.add((JavaOnlyMap) data);
            }
        });
        return sent;
    }

    /** The home screen showing the group window of the channel at url, as JS opens it from the chat list. */
    public static GroupChatWindowFragment openWindow(String url) {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        // What React's start does before JS shows the window (no JS engine runs here): its image
        // module starts Fresco, the home is ready.
        ReactImageModuleStart.start(home.getApplication());
        home.onReactReady();
        GroupChatWindowFragment window = new GroupChatWindowFragment();
        window.setFlowState(new GroupChatFlowState(url, "chat_list"));
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, window).commitNow();
        return window;
    }

    /** Whether a row of the message list on screen shows the text. */
    private static boolean shows(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
