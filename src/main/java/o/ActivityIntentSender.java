/*
 * Adapts an Activity to the IntentSenderForResultStarter interface, so code that expects that
 * interface starts an IntentSender through the wrapped activity, which then receives the result.
 */
package o;
import com.google.android.play.core.common.IntentSenderForResultStarter;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

final class ActivityIntentSender implements IntentSenderForResultStarter {
    final Activity activity;

    @Override
    public final void startIntentSenderForResult(IntentSender intentSender, int i, Intent intent, int i2, int i3, int i4, Bundle bundle) throws IntentSender.SendIntentException {
        // Passes all seven arguments through unchanged; a SendIntentException thrown by the
        // activity reaches the caller.
        this.activity.startIntentSenderForResult(intentSender, i, intent, i2, i3, i4, bundle);
    }

    ActivityIntentSender(Activity activity) {
        this.activity = activity;
    }
}
