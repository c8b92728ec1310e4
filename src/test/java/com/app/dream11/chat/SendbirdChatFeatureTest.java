package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.DataHolderFactory;
import com.sendbird.android.SendbirdChat;

import common.ChatComponent;
import common.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/**
 * The app's chat feature, as the app builds it after its start, logs the user in to chat with
 * credentials from ChatAuthParams (the stand-in server) on the Sendbird stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SendbirdChatFeatureTest {
    private StandInServer server;
    private SettingsStore settings;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        settings = new SettingsStore(RuntimeEnvironment.getApplication());
        // The logged-in app user, the remote flag that lets the chat SDK start, and a push token
        // already registered (no FCM here).
        settings.putInt("user_id", 42);
        settings.putBoolean("can_sendbird_SDKInitialised", true);
        settings.putBoolean("is_notification_token_registered", true);
        server.answer("ChatAuthParams", "{\"data\":{\"me\":{\"__typename\":\"User\",\"sendBirdToken\":"
                + "{\"__typename\":\"SendBirdUserToken\",\"userId\":\"42\",\"token\":\"tok-42\"}}}}");
    }

    /** Both steps share one app: the chat feature is built once per process, as in the app. */
    @Test
    public void connectsWithServerCredentialsThenRenewsAStaleStoredToken() {
        settings.putString("sb_user_id", "");
        settings.putString("sb_user_token", "");
        IChatFeature chat = ChatComponent.getInstance().getChatFeature();
        shadowOf(Looper.getMainLooper()).idle();

        IChatUser user = chat.connectChat().blockingFirst();

        assertEquals("42", user.getUserId());
        assertTrue(chat.isConnected());
        assertEquals("tok-42", settings.getString("sb_user_token", ""));
        assertEquals(1, authFetches());

        // Logged out of the socket; the stored token has since gone stale (error 400302).
        chat.disconnectChat(true);
        assertFalse(chat.isConnected());
        long fetched = authFetches();
        settings.putString("sb_user_token", "expired");

        user = chat.connectChat().blockingFirst();

        assertEquals("42", user.getUserId());
        assertEquals("tok-42", settings.getString("sb_user_token", ""));
        assertEquals("42", SendbirdChat.getCurrentUser().getUserId());
        assertEquals(fetched + 1, authFetches());
        chat.disconnectChat(true);
    }

    /** The registration's result is the stream's one value, and the stream then ends. */
    @Test
    public void pushTokenRegistrationGivesOneResultAndCompletes() {
        // Its own feature, as GroupJoinPresenterTest builds one: the app's stays with the test above.
        SendbirdChatFeature chat = new SendbirdChatFeature(DataHolderFactory.getInstance().getProvider(), ServiceFactory.getInstance().getProvider());
        shadowOf(Looper.getMainLooper()).idle();
        chat.connectChat().blockingFirst();

        chat.registerForPush("fcm-1").test().assertValues(true).assertComplete();
        chat.disconnectChat(true);
    }

    private long authFetches() {
        return server.requests().stream().filter(r -> "ChatAuthParams".equals(r.operationName)).count();
    }
}
