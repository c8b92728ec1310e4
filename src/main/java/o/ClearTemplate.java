/*
 * Builds a notification template from a TemplateRenderer: the collapsed and expanded RemoteViews
 * come from CollapsedViews and ExpandedViews, the tap action comes from PendingIntents.create, and
 * no dismiss intent is made. The renderer and extras given to the constructor are kept and used
 * later in place of the matching method arguments.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class ClearTemplate extends BaseNotificationBuilder {

    private TemplateRenderer renderer;

    private Bundle extras;

    public ClearTemplate(TemplateRenderer renderer, Bundle extras) {
        super(renderer);
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.renderer = renderer;
        this.extras = extras;
    }

    @Override
    protected RemoteViews createCollapsedView(Context context, TemplateRenderer renderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        return (new CollapsedViews(context, renderer, 0, 4)).build();
    }

    @Override
    protected RemoteViews createExpandedView(Context context, TemplateRenderer renderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        // Passes the extras kept from construction, since this method receives none.
        return (new ExpandedViews(context, renderer, this.extras)).build();
    }

    @Override
    protected PendingIntent createContentIntent(Context context, Bundle extras, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // Takes the renderer kept from construction, because this method has no renderer
        // parameter.
        return PendingIntents.create(context, flags, extras, false, 7, this.renderer);
    }

    @Override
    protected PendingIntent createDismissIntent(Context context, Bundle extras, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // Null means this template attaches no dismiss action.
        return null;
    }
}
