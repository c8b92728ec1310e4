package com.app.dream11.chat;

import android.content.Context;
import android.os.Bundle;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.dream11.DreamApplication;
import com.ixtelin.androidsdk.plugins.push.v2.IxtelinPushAPI;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import common.ChatComponent;
import common.CrashLogger;
import common.CrashReporter;
import o.SilentPushHandler;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;

/**
 * Hands each FCM message to o/SilentPushHandler, which shows a silent push and routes any other
 * message to the first matching handler: Sendbird, then CleverTap, then Ixtelin. Messages matching
 * none are ignored.
 */
public class D11PushNotificationService extends FirebaseMessagingService {
  private static final String SENDBIRD_KEY = "sendbird";

  /**
   * Called when the FCM registration token is updated.
   */
  @Override public void onNewToken(String token) {
    CrashReporter crashReporter = CrashLogger::logException;
    IChatFeature f = ChatComponent.getInstance().getChatFeature();
    CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(this);
    if (clevertapDefaultInstance != null) {
      clevertapDefaultInstance.pushFcmRegistrationId(token, true);
    }
    // The token is stored in settings before chat registration, so it is kept even if registration
    // fails.
    DreamApplication.getInstance().getSettings().setFcmToken(token);
    // A false result or an error is only logged, and nothing retries here.
    f.registerForPush(token)
        .subscribe((Boolean success) -> {
          if (!success) CrashReporter.log("Error while refreshing push token");
        }, (Throwable t) -> CrashReporter.logException("Error while refreshing push token", t));
  }

  @Override public void onMessageReceived(RemoteMessage remoteMessage) {
    SilentPushHandler.handle(this, remoteMessage);
  }

  /** The routing above, also the default handling o/SilentPushHandler hands non-silent pushes to. */
  public static void routeMessage(Context context, RemoteMessage remoteMessage) {
    Map<String, String> remoteMessageData = remoteMessage.getData();
    // Any message carrying a "sendbird" key goes to chat and never reaches the other handlers.
    if (isFromSendbird(remoteMessageData)) {
      ChatNotificationHelper.makeChatNotification(context, remoteMessageData.get(SENDBIRD_KEY));
    } else if (isFromCleverTap(remoteMessageData)) {
      new CTFcmMessageHandler().createNotification(context.getApplicationContext(), remoteMessage);
    } else if (IxtelinPushAPI.isIxtelinNotification(remoteMessage)) {
      IxtelinPushAPI.handleNotification(remoteMessage, context.getApplicationContext());
    }
  }

  private static boolean isFromSendbird(Map<String, String> data) {
    return data.containsKey(SENDBIRD_KEY);
  }

  private static boolean isFromCleverTap(Map<String, String> data) {
    // Any exception counts as not CleverTap, so the message falls through to the Ixtelin check.
    try {
      return CleverTapAPI.getNotificationInfo(getExtrasFromMap(data)).fromCleverTap;
    } catch (Exception e) {
      return false;
    }
  }

  private static Bundle getExtrasFromMap(Map<String, String> data) {
    Bundle extras = new Bundle();

    for (Map.Entry<String, String> entry : data.entrySet()) {
      extras.putString(entry.getKey(), entry.getValue());
    }

    return extras;
  }
}
