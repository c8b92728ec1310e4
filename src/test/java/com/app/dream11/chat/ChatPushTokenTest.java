package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.sendbird.android.internal.pref.DeviceTokenCachePrefs;
import com.sendbird.android.push.PushTokenType;

import common.ChatComponent;
import common.SettingsStore;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/**
 * J1 push: a token the chat feature registers after login is kept in the device's token cache
 * (the SDK's DeviceTokenCachePrefs). Own JVM: the chat feature is bound to the first app.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPushTokenTest {
    @Test
    public void registeredTokenIsCachedOnTheDevice() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        IChatFeature chat = ChatTestLogin.connect(server);

        assertTrue(chat.registerForPush("fcm-1").blockingFirst());

        DeviceTokenCachePrefs cache = new DeviceTokenCachePrefs(RuntimeEnvironment.getApplication());
        assertEquals(Collections.singleton("fcm-1"), cache.getDeviceTokens$sendbird_release(PushTokenType.FCM));
    }
}
