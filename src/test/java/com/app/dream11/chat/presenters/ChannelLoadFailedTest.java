package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertTrue;
import static stubs.server.Wait.waitFor;

import android.database.Cursor;

import com.app.dream11.chat.ChatTestLogin;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.library.Instabug;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import common.ChatComponent;
import o.InstabugManager;
import stubs.server.StandInServer;
import stubs.server.UncaughtHandler;

/**
 * Non-fatals: a group chat window whose channel the Sendbird stand-in doesn't hold shows its
 * error state, and ChannelLoadFailed hands the failure through the facade (InstabugManager, native
 * non-fatals on) to the SDK's crash module, which stores it as a handled crash.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelLoadFailedTest {
    @Before
    public void crashHandler() {
        UncaughtHandler.install();
    }

    @Test
    public void aChannelThatFailsToLoadIsReportedAsANonFatal() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        ChatTestLogin.connect(server);
        InstabugManager.init(RuntimeEnvironment.getApplication(), "YOUR_INSTABUG_APP_TOKEN", InstaBugInvocationEvent.NONE,
                new HashMap<>(), null, false, false, true, true, false);
        waitFor(Instabug::isBuilt);

        GroupChatWindowPresenter presenter = ChatComponent.getInstance().createGroupChatWindowPresenter();
        presenter.onStart(new GroupChatFlowState("sendbird_group_channel_gone", "chat_list"));
        waitFor(() -> presenter.getChatWindowVM().getShouldShowErrorState().get());

        String[] stored = new String[1];
        waitFor(() -> {
            try (Cursor c = DatabaseManager.getInstance().openDatabase().rawQuery(
                    "SELECT crash_message FROM crashes_table WHERE handled = 1", null)) {
                stored[0] = c.moveToFirst() ? c.getString(0) : null;
            }
            return stored[0] != null;
        });
        // The chat feature hands the window its own error for the Sendbird one.
        assertTrue(stored[0], stored[0].contains("\"name\":\"com.app.dream11.model.ErrorModel\"")
                && stored[0].contains("There seems to be an error with chats."));
    }
}
