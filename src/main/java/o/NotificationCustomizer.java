/*
 * Declares a single hook that takes a notification builder with its context, extras bundle and
 * CleverTap config, and returns a builder.
 */
package o;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public interface NotificationCustomizer {

    NotificationCompat.Builder customize(Context context, Bundle extras, NotificationCompat.Builder builder, CleverTapInstanceConfig config);
}
