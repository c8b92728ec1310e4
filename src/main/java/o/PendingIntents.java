package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import com.clevertap.android.sdk.pushnotification.LaunchPendingIntentFactory;

/**
 * Written for its callers, the tree's copies of CleverTap push templates' styles
 * (o/KeyedTemplate; o/ClearTemplate, o/EntryTemplate, o/SizedTemplate call it too): the pending
 * intent a template push opens. A launching intent is the served CleverTap core's own click intent
 * for a push (LaunchPendingIntentFactory: it carries the push extras, deep link included, and
 * records the click), which is what a template's content tap does. Non-launching intents go to the
 * push-templates library's own receiver (button and dismiss handling, chosen by the identifier),
 * which is not served and has no copy in the tree: for those there is no intent (null), as for a
 * template that gives none.
 */
public final class PendingIntents {
    private PendingIntents() {
    }

    public static PendingIntent create(Context context, int notificationId, Bundle extras, boolean launch, int identifier, TemplateRenderer renderer) {
        if (!launch) {
            return null;
        }
        return LaunchPendingIntentFactory.getLaunchPendingIntent(extras, context);
    }
}
