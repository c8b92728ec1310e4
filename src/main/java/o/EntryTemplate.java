/*
 * Picks and builds notification views from a TemplateRenderer: a basic collapsed view, and an
 * expanded view that is TitleViews when the renderer's onMessageChannelReady text is non-empty and
 * ContentViews otherwise. A tap intent and a dismiss intent are both created through
 * PendingIntents.create, using the renderer kept from construction.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class EntryTemplate extends BaseNotificationBuilder {

    private TemplateRenderer renderer;

    private Bundle extras;

    public EntryTemplate(TemplateRenderer renderer, Bundle extras) {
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
        return (new BasicViews(context, renderer)).build();
    }

    @Override
    protected RemoteViews createExpandedView(Context context, TemplateRenderer renderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        RemoteViews views;
        // Null or empty text falls through to ContentViews: for example "" gives ContentViews and
        // "Hi" gives TitleViews. The value is read twice, so the second read must also be non-null
        // for the check below to pass.
        if (renderer.onMessageChannelReady() != null) {
            String text = renderer.onMessageChannelReady();
            Intrinsics.checkNotNull((Object) text);
            if (text.length() != 0) {
                views = (new TitleViews(context, renderer, this.extras, 0, 8)).build();
                return views;
            }
        }

        views = (new ContentViews(context, renderer, this.extras)).build();
        return views;
    }

    @Override
    protected PendingIntent createContentIntent(Context context, Bundle extras, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(extras, "extras");
        return PendingIntents.create(context, flags, extras, true, 20, this.renderer);
    }

    @Override
    protected PendingIntent createDismissIntent(Context context, Bundle extras, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // This is a real dismiss intent, unlike the null one in ClearTemplate. It passes false and
        // 28 where the tap intent passes true and 20.
        return PendingIntents.create(context, flags, extras, false, 28, this.renderer);
    }
}
