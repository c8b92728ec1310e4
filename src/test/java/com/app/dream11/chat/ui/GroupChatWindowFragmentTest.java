package com.app.dream11.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Wait.waitFor;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.R;
import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.react.ReactImageModuleStart;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import common.ReactEventEmitter;
import o.AbstractGroupChatBinding;
import stubs.server.StandInServer;

/**
 * C3: the group chat window opens a group of the Sendbird stand-in in the home screen, shows what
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

        List<JavaOnlyMap> sent = new ArrayList<>();
        toolbar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        JavaOnlyMap open = sent.get(sent.size() - 1);
        assertEquals("GroupInfo", open.getString("routeName"));
        assertEquals(url, open.getMap("routeParams").getString("groupId"));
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
