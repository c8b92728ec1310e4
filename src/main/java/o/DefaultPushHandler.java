package o;

import android.content.Context;
import android.os.Bundle;

import com.app.dream11.chat.ChatNotificationHelper;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.google.firebase.messaging.RemoteMessage;
import com.ixtelin.androidsdk.plugins.push.v2.IxtelinPushAPI;

import java.util.Map;

/**
 * Written for the first commit's caller o/SilentPushHandler ("any other message goes to
 * DefaultPushHandler": {@code new DefaultPushHandler().handle(context, remoteMessage)}). The app's
 * usual push routing, as com/app/dream11/chat/D11PushNotificationService.onMessageReceived does it:
 * a "sendbird" payload becomes a chat notification, a CleverTap push goes to CleverTap's handler,
 * an Ixtelin push to Ixtelin; any other message is ignored.
 */
public final class DefaultPushHandler {

    public void handle(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (data.containsKey("sendbird")) {
            ChatNotificationHelper.makeChatNotification(context, data.get("sendbird"));
        } else if (isFromCleverTap(data)) {
            new CTFcmMessageHandler().createNotification(context.getApplicationContext(), remoteMessage);
        } else if (IxtelinPushAPI.isIxtelinNotification(remoteMessage)) {
            IxtelinPushAPI.handleNotification(remoteMessage, context.getApplicationContext());
        }
    }

    private static boolean isFromCleverTap(Map<String, String> data) {
        // Any exception counts as not CleverTap, so the message falls through to the Ixtelin check.
        try {
            Bundle extras = new Bundle();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }
            return CleverTapAPI.getNotificationInfo(extras).fromCleverTap;
        } catch (Exception e) {
            return false;
        }
    }
}
