/*
 * Callback contract for an in-app notification: a boolean check before showing, a show hook, and a
 * dismissal hook.
 */
package o;

import com.clevertap.android.sdk.inapp.CTInAppNotification;

import java.util.Map;

public interface InAppListener {
    boolean beforeShow(Map<String, Object> extras);

    void onDismissed(Map<String, Object> extras, Map<String, Object> actionExtras);

    void onShow(CTInAppNotification notification);
}
