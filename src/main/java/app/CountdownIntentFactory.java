/*
 * Builds the broadcast PendingIntent that delivers the countdown-notification action to
 * StorylyNotificationReceiver, using a request code parsed from a string.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fentavio.storyly.util.notification.StorylyNotificationReceiver;

public final class CountdownIntentFactory {
    public final Context context;

    public CountdownIntentFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final PendingIntent countdownPendingIntent(String requestCode, int flags) {
        Intent intent = new Intent(this.context, StorylyNotificationReceiver.class);
        // Setting the package limits the broadcast to receivers in this app's own package.
        intent.setPackage(this.context.getPackageName());
        intent.setAction("com.fentavio.storyly.ACTION_COUNTDOWN_NOTIFICATION");
        // requestCode must be a decimal integer string such as "42"; any other text makes
        // Integer.parseInt throw NumberFormatException before a PendingIntent is made.
        PendingIntent broadcast = PendingIntent.getBroadcast(this.context, Integer.parseInt(requestCode), intent, IntentFlags.adjust(flags));
        return broadcast;
    }
}
