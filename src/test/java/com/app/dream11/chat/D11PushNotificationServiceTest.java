package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.app.dream11Pro.R;
import com.app.dream11.notifications.D11ForegroundNotificationService;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.RemoteMessage;

import common.ChatNotificationPolicy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chat pushes reach the manifest's messaging service and show as one notification per chat. */
@RunWith(RobolectricTestRunner.class)
public class D11PushNotificationServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    @After
    public void tearDown() {
        ChatNotificationPolicy.setOpenChatId(null);
        ChatNotificationHelper.clearNotifications(app);
    }

    private D11PushNotificationService service() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(D11PushNotificationService.class.getName(),
                app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        return Robolectric.buildService(D11PushNotificationService.class).create().get();
    }

    private static RemoteMessage chatPush(String channel, String text) {
        Bundle data = new Bundle();
        data.putString("sendbird", "{\"channel\":{\"channel_url\":\"" + channel + "\",\"name\":\"Kings\","
                + "\"custom_type\":\"GROUP_CHAT\",\"cover_img_url\":\"\"},\"sender\":{\"id\":\"7\",\"name\":\"Ann\","
                + "\"profile_url\":\"\"},\"message_id\":\"1\",\"message\":\"" + text + "\"}");
        return new RemoteMessage(data);
    }

    @Test
    public void chatPushShowsTheChatsNotificationAndANewerOneListsBothMessages() {
        D11PushNotificationService service = service();
        service.onMessageReceived(chatPush("g1", "hello"));
        shadowOf(Looper.getMainLooper()).idle();

        Notification shown = shadowOf(manager).getNotification("g1", 11);
        assertEquals("Kings", shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Ann: hello", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());

        service.onMessageReceived(chatPush("g1", "again\\nlater"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        CharSequence[] lines = shadowOf(manager).getNotification("g1", 11).extras
                .getCharSequenceArray(NotificationCompat.EXTRA_TEXT_LINES);
        assertEquals("Ann: hello", lines[0].toString());
        assertEquals("Ann: again later", lines[1].toString());
    }

    @Test
    public void openChatAndOtherPushesRaiseNoChatNotification() {
        ChatNotificationPolicy.setOpenChatId("g2");
        D11PushNotificationService service = service();
        service.onMessageReceived(chatPush("g2", "seen on screen"));
        Bundle other = new Bundle();
        other.putString("title", "not chat");
        service.onMessageReceived(new RemoteMessage(other));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** CleverTap's pushes are shown by CleverTap and never reach the Ixtelin check; Ixtelin's own push is shown by its plug-in. */
    @Test
    public void cleverTapPushIsShownByCleverTapAndIxtelinPushByItsPlugIn() throws InterruptedException {
        // The manifest's account is a placeholder with no server: CleverTap keeps its events on the device.
        CleverTapAPI.getDefaultInstance(app).setOffline(true);
        D11PushNotificationService service = service();
        Bundle ct = new Bundle();
        ct.putString("wzrk_pn", "true");
        ct.putString("wzrk_acct_id", "YOUR_CLEVERTAP_ACCOUNT_ID");
        ct.putString("nt", "CT title");
        ct.putString("nm", "CT body");
        ct.putString("ixtelin", "ct");
        service.onMessageReceived(new RemoteMessage(ct));
        Bundle ix = new Bundle();
        ix.putString("ixtelin", "promo1");
        ix.putString("title", "Offer");
        ix.putString("message", "Half off");
        service.onMessageReceived(new RemoteMessage(ix));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, shadowOf(manager).getNotification("ct", 0));
        Notification shown = shadowOf(manager).getNotification("promo1", 0);
        assertEquals("Half off", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        // CleverTap renders on its own executor.
        Notification cleverTap = null;
        for (int i = 0; i < 50 && cleverTap == null; i++) {
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                if ("CT title".equals(String.valueOf(n.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)))) {
                    cleverTap = n;
                }
            }
            Thread.sleep(100);
        }
        assertEquals("CT body", cleverTap.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
    }

    private static RemoteMessage silentPush(String title) {
        Bundle data = new Bundle();
        data.putString("silent_push", "{\"type\":\"match\",\"title\":\"" + title + "\",\"subtitle\":\"Team A bats\","
                + "\"deeplink\":\"app://match/7\"}");
        return new RemoteMessage(data);
    }

    /** A silent push starts the ongoing-notification service with its parsed data; one with a blank title starts nothing. */
    @Test
    public void silentPushShowsTheOngoingNotificationAndABlankTitleNothing() {
        D11PushNotificationService service = service();
        service.onMessageReceived(silentPush(" "));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        service.onMessageReceived(silentPush("Toss done"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(D11ForegroundNotificationService.class.getName(), started.getComponent().getClassName());
        D11ForegroundNotificationService foreground = Robolectric.buildService(D11ForegroundNotificationService.class, started)
                .create().startCommand(0, 1).get();
        Notification shown = shadowOf(foreground).getLastForegroundNotification();
        assertEquals("app://match/7".hashCode(), shadowOf(foreground).getLastForegroundNotificationId());
        TextView title = shown.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.tv_title);
        assertEquals("Toss done", title.getText().toString());
    }
}
