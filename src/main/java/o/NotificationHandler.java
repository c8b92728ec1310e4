/*
 * Declares how one notification kind gives its channel id, reads payload, title and message from
 * extras, builds onto a NotificationCompat.Builder, and cancels by tag.
 */
package o;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public interface NotificationHandler {
    String getChannelId();

    Object getPayload(Bundle extras);

    NotificationCompat.Builder buildNotification(Bundle extras, Context context, NotificationCompat.Builder nb, CleverTapInstanceConfig config, int notificationId);

    void cancelNotification(int tag, Context context);

    String getMessage(Bundle extras, Context context);

    String getTitle(Bundle extras);
}
