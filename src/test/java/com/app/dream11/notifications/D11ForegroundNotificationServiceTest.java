package com.app.dream11.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class D11ForegroundNotificationServiceTest {
    private static String endIn(long millis) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + millis));
    }

    private static Intent start(String endTime) {
        D11NotificationData data = new D11NotificationData("match_updates", 7, "countdown", "Deadline", "Join now",
                "dream11://home", false, "", endTime, "");
        return new Intent(RuntimeEnvironment.getApplication(), D11ForegroundNotificationService.class).putExtra("data", data);
    }

    @Test
    public void countdownGoesForegroundAndDismissStopsService() {
        ServiceController<D11ForegroundNotificationService> controller =
                Robolectric.buildService(D11ForegroundNotificationService.class, start(endIn(600_000))).create().startCommand(0, 1);
        D11ForegroundNotificationService service = controller.get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("match_updates", notification.getChannelId());

        controller.withIntent(new Intent("dismiss").putExtra("notificationId", 7)).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void endTimeUnderASecondAwayGoesForeground() throws Exception {
        Robolectric.buildService(D11ForegroundNotificationService.class, start(endIn(-60_000))).create().startCommand(0, 1);
        // Just after a whole second the end, the next whole second, is under a second away.
        Thread.sleep(1_000 - System.currentTimeMillis() % 1_000 + 20);
        D11ForegroundNotificationService service =
                Robolectric.buildService(D11ForegroundNotificationService.class, start(endIn(1_000))).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void pastEndTimeIsNotOngoingAndNoDataStaysInBackground() {
        D11ForegroundNotificationService service =
                Robolectric.buildService(D11ForegroundNotificationService.class, start(endIn(-60_000))).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertFalse((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        D11ForegroundNotificationService idle = Robolectric.buildService(D11ForegroundNotificationService.class,
                new Intent(RuntimeEnvironment.getApplication(), D11ForegroundNotificationService.class)).create().startCommand(0, 1).get();
        assertNull(shadowOf(idle).getLastForegroundNotification());
    }
}
