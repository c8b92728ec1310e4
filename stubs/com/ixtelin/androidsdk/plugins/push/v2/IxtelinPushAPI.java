package com.ixtelin.androidsdk.plugins.push.v2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Stand-in for the Ixtelin engagement SDK's push plugin (vendor SDK, not served). Its pushes are
 * the data messages that carry an "ixtelin" key; such a push is shown as a plain notification with
 * the data's "title" and "message".
 */
public final class IxtelinPushAPI {
    static final String KEY = "ixtelin";
    private static final String CHANNEL_ID = "ixtelin_push";

    private IxtelinPushAPI() {
    }

    public static boolean isIxtelinNotification(RemoteMessage remoteMessage) {
        return remoteMessage != null && remoteMessage.getData().containsKey(KEY);
    }

    public static void handleNotification(RemoteMessage remoteMessage, Context context) {
        if (!isIxtelinNotification(remoteMessage)) return;
        Map<String, String> data = remoteMessage.getData();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Updates", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(data.get(KEY), 0, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .build());
    }
}
