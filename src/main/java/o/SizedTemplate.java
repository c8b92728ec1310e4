/*
 * Builds notification views from a TemplateRenderer: the collapsed view is TextOnlyViews or
 * ImageViews depending on a renderer string, and the expanded view is always FallbackViews. A tap
 * intent comes from PendingIntents.create with the stored renderer, and no dismiss intent is made.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class SizedTemplate extends BaseNotificationBuilder {

    private TemplateRenderer renderer;

    /**
     * Unlike the other templates shown, this one takes no extras, so nothing here depends on them.
     */
    public SizedTemplate(TemplateRenderer renderer) {
        super(renderer);
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        this.renderer = renderer;
    }

    @Override
    protected RemoteViews createCollapsedView(Context context, TemplateRenderer renderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(renderer, "renderer");

        RemoteViews views;
        // Only the exact string text_only selects TextOnlyViews; null, empty or any other value,
        // such as TEXT_ONLY, falls through to ImageViews.
        if (renderer.ICustomTabsCallback$Default() != null
                && Intrinsics.areEqual((Object) renderer.ICustomTabsCallback$Default(), (Object) "text_only")) {
            views = (new TextOnlyViews(context, renderer)).build();
        } else {
            views = (new ImageViews(context, renderer)).build();
        }

        return views;
    }

    @Override
    protected RemoteViews createExpandedView(Context context, TemplateRenderer renderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        // Ignores the collapsed choice, so the expanded view is the same for every renderer value.
        return (new FallbackViews(context, renderer)).build();
    }

    @Override
    protected PendingIntent createContentIntent(Context context, Bundle extras, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(extras, "extras");
        return PendingIntents.create(context, flags, extras, true, 29, this.renderer);
    }

    @Override
    protected PendingIntent createDismissIntent(Context context, Bundle extras, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // Null means no dismiss action is attached.
        return null;
    }
}
