/*
 * Converts a Firebase RemoteMessage into a Bundle by copying each data entry as a string pair. It
 * logs the outcome and returns null if any step throws.
 */
package app;

import android.os.Bundle;

import com.clevertap.android.sdk.Logger;
import com.clevertap.android.sdk.interfaces.INotificationParser;
import com.clevertap.android.sdk.pushnotification.PushConstants;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class RemoteMessageBundleMapper implements INotificationParser {
    @Override
    public Bundle toBundle(Object message) {
        // The cast runs outside the try in mapMessage, so a non-RemoteMessage argument throws
        // ClassCastException to the caller; a null argument passes the cast, fails inside, and
        // gives null.
        return mapMessage((RemoteMessage) message);
    }

    public Bundle mapMessage(RemoteMessage remoteMessage) {
        try {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            String pushConstant = PushConstants.LOG_TAG;
            Logger.d(pushConstant, PushConstants.FCM_LOG_TAG + "Found Valid Notification Message ");
            return bundle;
        } catch (Throwable th) {
            th.printStackTrace();
            String pushConstant = PushConstants.LOG_TAG;
            Logger.d(pushConstant, PushConstants.FCM_LOG_TAG + "Invalid Notification Message ", th);
            return null;
        }
    }
}
