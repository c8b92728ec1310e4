package com.sendbird.android.internal.network.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.params.InitParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session manager keeps the login's session key until a logout, not a socket drop. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerImplTest {
    @Test
    public void logoutWipesTheSavedKeyButASocketDisconnectKeepsIt() {
        Application app = RuntimeEnvironment.getApplication();
        SendbirdChat.init(new InitParams("app-1", app, false, null, true, null, null, 10, null), new InitResultHandler() {
            @Override public void onMigrationStarted() { }
            @Override public void onInitFailed(SendbirdException e) { }
            @Override public void onInitSucceed() { }
        });
        SendbirdChat.connect("u1", "t1", null);
        SessionKeyPrefs prefs = new SessionKeyPrefs(app);
        String key = prefs.savedKey();
        assertNotNull(key);

        SendbirdChat.disconnectWebSocket(null);
        assertEquals(key, prefs.savedKey());

        SendbirdChat.disconnect(null);
        assertNull(prefs.savedKey());
    }
}
