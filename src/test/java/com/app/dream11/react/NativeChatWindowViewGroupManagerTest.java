package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static stubs.server.Wait.waitFor;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.ui.OneToOneChatWindowFragment;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.GroupChannelCreateParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import o.OneToOneChatBinding;
import stubs.server.StandInServer;

/**
 * JS's "NativeChatWindowView" (route "DMChatWindow"), made by the app's RN package, opens the
 * one-to-one chat window on a Sendbird stand-in DM, with Fresco started as React's start does (its
 * input bar's GIF view is a drawee view). Own JVM: the chat feature is bound to the
 * first app.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeChatWindowViewGroupManagerTest {
    @Test
    public void theDmRouteOpensTheOneToOneWindowWithItsInputBar() throws Exception {
        // The app's crash reporter is the process's default handler; the analytics tracker needs one.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        StandInServer server = StandInServer.shared();
        server.reset();
        server.answer("GetOpponentInformationForChatWindow", "{\"data\":{\"user\":{\"__typename\":\"Opponent\","
                + "\"userGuid\":\"guid-7\",\"relationStatus\":\"FOLLOWING\",\"skillScoreTotal\":null,\"headToHeadScore\":null}}}");
        IChatFeature chat = ChatTestLogin.connect(server);
        GroupChannelCreateParams params = new GroupChannelCreateParams();
        params.setCustomType("DM");
        params.setPublic(true);
        params.setUserIds(Arrays.asList("42", "7"));
        List<GroupChannel> made = new ArrayList<>();
        GroupChannel.createChannel(params, (channel, e) -> made.add(channel));
        String url = made.get(0).getUrl();

        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        ReactImageModuleStart.start(home.getApplication());
        Fragment screen = NativeFragmentViewGroupManagerTest.mount(home, "NativeChatWindowView", 12, JavaOnlyMap.of(
                "route", "DMChatWindow", "params", JavaOnlyMap.of("groupId", url, "screen", "chat_list")));

        OneToOneChatWindowFragment window = (OneToOneChatWindowFragment) screen.getChildFragmentManager().findFragmentByTag("DMChatWindow");
        assertEquals(url, ((OneToOneChatFlowState) window.getFlowState()).getChatUrl());
        // Both have joined and follow each other: the window offers its input bar (with the GIF view).
        waitFor(() -> window.getPresenter().pageVM != null && window.getPresenter().pageVM.getShouldShowChatInputbar().get());
        // A frame lays the views out and lifts the barrier its layout request put before the rebind.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, ((OneToOneChatBinding) window.getRootBinding()).emojiPicker.getRoot().getVisibility());
    }
}
