/*
 * Decides how an incoming Firebase message is shown. If its data has a non-blank silent_push
 * entry, that string is parsed as JSON into a D11NotificationData and passed to
 * NotificationPresenter. Any other message goes to a new DefaultPushHandler. Nothing is shown when
 * the title is blank or the JSON cannot be read.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;

import com.app.dream11.notifications.D11NotificationData;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public final class SilentPushHandler {
    public static final SilentPushHandler INSTANCE = new SilentPushHandler();

    private SilentPushHandler() {
    }

    public static final void handle(Context context, RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        SilentPushHandler silentPushHandler = INSTANCE;
        if (isSilentPush(remoteMessage)) {
            Object obj = remoteMessage.getData().get("silent_push");
            // This check cannot fail, because isSilentPush just found a non-blank value under the
            // same key.
            Intrinsics.checkNotNull(obj);
            silentPushHandler.show(context, (String) obj);
            return;
        }
        new DefaultPushHandler().handle(context, remoteMessage);
    }

    private static boolean isSilentPush(RemoteMessage remoteMessage) {
        CharSequence payload = (CharSequence) remoteMessage.getData().get("silent_push");
        // A missing, empty or whitespace-only value, such as "  ", means the message is handled as
        // a normal push.
        if (payload == null || StringsKt.isBlank(payload)) {
            return false;
        }
        return true;
    }

    private final void show(Context context, String str) {
        D11NotificationData notificationData = parse(str);
        if (notificationData != null) {
            NotificationPresenter.INSTANCE.show(context, notificationData);
        }
    }

    private static D11NotificationData parse(String str) {
        try {
            int hashCode;
            JSONObject json = new JSONObject(str);
            String type = getStringOrEmpty(json, "type");
            String title = getStringOrEmpty(json, "title");
            String subtitle = getStringOrEmpty(json, "subtitle");
            String expandedTitle = getStringOrEmpty(json, "expanded_title");
            String endTime = getStringOrEmpty(json, "end_time");
            boolean expandable = getBooleanOrFalse(json, "is_expandable");
            String deeplink = getStringOrEmpty(json, "deeplink");
            String bannerUrl = getStringOrEmpty(json, "banner_url");
            // Title is the only required field; every other string may be empty.
            if (StringsKt.isBlank(title)) {
                return null;
            }
            // The second constructor argument is the deeplink's hash, or the type's hash when the
            // deeplink is blank, so two payloads with the same deeplink produce the same value.
            if (StringsKt.isBlank(deeplink)) {
                hashCode = type.hashCode();
            } else {
                hashCode = deeplink.hashCode();
            }
            return new D11NotificationData("matchalerts", hashCode, type, title, subtitle, deeplink, expandable, expandedTitle, endTime, bannerUrl);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An absent key reads as "", which lets optional fields be left out without a JSONException.
     */
    private static String getStringOrEmpty(JSONObject json, String str) throws JSONException {
        String value;
        if (json.has(str)) {
            value = json.getString(str);
            Intrinsics.checkNotNullExpressionValue(value, "data.getString(key)");
        } else {
            value = "";
        }
        return value;
    }

    private static boolean getBooleanOrFalse(JSONObject json, String str) throws JSONException {
        // An absent key means false; a present value that getBoolean cannot read throws, and parse
        // then returns null.
        return json.has(str) ? json.getBoolean(str) : false;
    }
}
