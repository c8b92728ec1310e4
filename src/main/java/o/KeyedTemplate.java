/*
 * Builds timer notification views from a TemplateRenderer: both the collapsed and the expanded
 * view get a duration in milliseconds from getMillis, and both are null when no usable timer value
 * exists. A tap intent is made with PendingIntents.create, and no dismiss intent is made. The
 * renderer passed to the constructor is stored, while the extras are only null-checked.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import com.clevertap.android.sdk.Logger;

import internal.TimerContentView;

public final class KeyedTemplate extends BaseNotificationBuilder {

    private TemplateRenderer renderer;

    public KeyedTemplate(TemplateRenderer renderer, Bundle extras) {
        super(renderer);
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.renderer = renderer;
    }

    @Override
    protected RemoteViews createCollapsedView(Context context, TemplateRenderer renderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        // When the result is non-null, getMillis is evaluated again for the constructor argument,
        // because it reads the renderer each time rather than caching.
        return getMillis() == null ? null : (new TimerCollapsedView(context, this.getMillis(), renderer, 0, 8)).build();
    }

    @Override
    protected RemoteViews createExpandedView(Context context, TemplateRenderer renderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        return getMillis() == null ? null : (new TimerContentView(context, this.getMillis(), renderer)).build();
    }

    @Override
    protected PendingIntent createContentIntent(Context context, Bundle extras, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(extras, "extras");
        return PendingIntents.create(context, flags, extras, true, 30, this.renderer);
    }

    @Override
    protected PendingIntent createDismissIntent(Context context, Bundle extras, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // Null means this template sets no dismiss action.
        return null;
    }

    // (value + 1) * 1000 for the first renderer value that is at least 10, else null
    private Integer getMillis() {
        Integer millis;
        // The threshold takes precedence. For example, threshold 15 gives 16000 ms; threshold -1
        // with end 20 gives 21000 ms; threshold 5 with end 8 gives null after a log line.
        if (renderer.getPt_timer_threshold() != -1 && renderer.getPt_timer_threshold() >= 10) {
            millis = renderer.getPt_timer_threshold() * 1000 + 1000;
        } else if (renderer.getPt_timer_end() >= 10) {
            millis = renderer.getPt_timer_end() * 1000 + 1000;
        } else {
            Logger.d("PTLog", "Timer threshold and timer end are both under 10 s: no timer views");
            millis = null;
        }

        return millis;
    }
}
