package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.server.Wait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.interfaces.IChatUser;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.FirebaseApp;
import com.sendbird.android.internal.pref.DeviceTokenCachePrefs;
import com.sendbird.android.push.PushTokenType;

import common.ChatComponent;
import common.SettingsStore;

import io.reactivex.observers.TestObserver;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/**
 * The chat push token: the first chat connect after the app's start asks Firebase for the push token and connects; a new token reaching the push service after login is kept in the settings and in the device's token cache
 * (the SDK's DeviceTokenCachePrefs). Own JVM: the chat feature is bound to the first app.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPushTokenTest {
    @Test
    public void registeredTokenIsCachedOnTheDevice() throws Exception {
        StandInServer server = StandInServer.shared();
        server.reset();
        // The first connect after the app's start, no push token registered yet: it asks Firebase (started
        // with the app, with the placeholder configuration) for the token, which can't be had
        // here, and still connects.
        ChatTestLogin.signIn(server);
        new SettingsStore(RuntimeEnvironment.getApplication()).putBoolean("is_notification_token_registered", false);
        TestObserver<IChatUser> first = ChatComponent.getInstance().getChatFeature().connectChat().test();
        waitFor(() -> first.valueCount() > 0 || first.errorCount() > 0);
        first.assertNoErrors();
        assertEquals("42", first.values().get(0).getUserId());
        assertEquals("placeholder-app-id", FirebaseApp.getInstance().getOptions().getApplicationId());

        // The manifest's CleverTap account is a placeholder with no server: CleverTap keeps the token's event on the device.
        CleverTapAPI.getDefaultInstance(RuntimeEnvironment.getApplication()).setOffline(true);
        // The manifest's messaging service gets the new token.
        Robolectric.buildService(D11PushNotificationService.class).create().get().onNewToken("fcm-1");

        assertEquals("fcm-1", new SettingsStore(RuntimeEnvironment.getApplication()).getString("fcm_token", ""));
        DeviceTokenCachePrefs cache = new DeviceTokenCachePrefs(RuntimeEnvironment.getApplication());
        waitFor(() -> !cache.getDeviceTokens$sendbird_release(PushTokenType.FCM).isEmpty());
        assertEquals(Collections.singleton("fcm-1"), cache.getDeviceTokens$sendbird_release(PushTokenType.FCM));
    }
}
