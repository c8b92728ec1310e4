package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static stubs.server.Wait.waitFor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import common.ReactSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import o.ModulePackage;
import stubs.server.StandInServer;

/**
 * JS's "NativeView" (route "Chat"), made by the app's RN package, hosts the chat list in the
 * home screen. Own JVM: the chat feature is bound to the first app.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeFragmentViewGroupManagerTest {
    /** Stands for the fragment a React screen lives in (the view must sit in a fragment). */
    public static class ScreenFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new FrameLayout(inflater.getContext());
        }
    }

    /** JS's view {@code name} made by the app's RN package with {@code props}, in a screen fragment of the home screen; that screen. */
    static Fragment mount(ReactHomeActivity home, String name, int tag, JavaOnlyMap props) {
        ReactApplicationContext react = new ReactApplicationContext(home.getApplication());
        ViewManager manager = null;
        for (ViewManager candidate : new ModulePackage(ReactSetup.NATIVE_MODULES, ReactSetup.VIEW_MANAGERS).createViewManagers(react)) {
            if (name.equals(candidate.getName())) {
                manager = candidate;
            }
        }
        Fragment screen = new ScreenFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // The layout re-lays itself out every frame; frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        View view = manager.createView(tag, new ThemedReactContext(react, home), new ReactStylesDiffMap(props), null, new JSResponderHandler());
        ((ViewGroup) screen.getView()).addView(view);
        return screen;
    }

    @Test
    public void theChatRouteHostsTheChatListAndReusesItOnReattach() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        ChatTestLogin.connect(server);
        ChatTestLogin.channel("GROUP_CHAT", "Cricket fans");
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        Fragment screen = mount(home, "NativeView", 11, JavaOnlyMap.of("route", "Chat"));
        View view = ((ViewGroup) screen.getView()).getChildAt(0);

        ChatListFragment list = (ChatListFragment) screen.getChildFragmentManager().findFragmentByTag("Chat");
        assertSame(view, list.getView().getParent());
        assertEquals(FlowStates.CHAT_GROUP_LIST, list.getFlowState().getFlowState());
        waitFor(() -> list.getPresenter().pageVM != null && list.getPresenter().pageVM.getChatListLiveVM().getChatList().size() == 1);

        ((ViewGroup) screen.getView()).removeView(view);
        ((ViewGroup) screen.getView()).addView(view);
        assertSame(list, screen.getChildFragmentManager().findFragmentByTag("Chat"));
    }
}
