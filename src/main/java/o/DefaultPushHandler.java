package o;

import android.content.Context;

import com.app.dream11.chat.D11PushNotificationService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Written for its caller o/SilentPushHandler ("any other message goes to
 * DefaultPushHandler": {@code new DefaultPushHandler().handle(context, remoteMessage)}): the app's
 * usual push routing, D11PushNotificationService.routeMessage (Sendbird, then CleverTap, then Ixtelin).
 */
public final class DefaultPushHandler {

    public void handle(Context context, RemoteMessage remoteMessage) {
        D11PushNotificationService.routeMessage(context, remoteMessage);
    }
}
