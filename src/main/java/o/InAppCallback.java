/*
 * Callbacks for an in-app notification, each given the notification and a Bundle of extras:
 * preparation with a Context, showing, and a button click that carries a map of string values.
 */
package o;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.inapp.CTInAppNotification;

import java.util.HashMap;

public interface InAppCallback
{
    void onButtonClick(final CTInAppNotification notification, final Bundle extras, final HashMap<String, String> values);
    
    void onShow(final CTInAppNotification notification, final Bundle extras);
    
    void prepare(final Context context, final CTInAppNotification notification, final Bundle extras);
}
