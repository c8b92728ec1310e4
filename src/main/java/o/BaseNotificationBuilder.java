/*
 * Builds a NotificationCompat notification from a push-template renderer. Subclasses supply the
 * collapsed and expanded RemoteViews and the content and dismiss PendingIntents.
 * createNotification gathers all four, plus the renderer's title, and hands them to
 * buildNotification. buildNotification attaches only the non-null views and delete intent, then
 * applies the icon, title, timing, color and alert settings. The renderer passed to the
 * constructor is shared by every step and is never replaced.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public abstract class BaseNotificationBuilder {
    private TemplateRenderer renderer;

    protected abstract PendingIntent createContentIntent(Context context, Bundle extras, int i);

    protected abstract PendingIntent createDismissIntent(Context context, Bundle extras, int i);

    protected abstract RemoteViews createExpandedView(Context context, TemplateRenderer renderer);

    protected abstract RemoteViews createCollapsedView(Context context, TemplateRenderer renderer);

    public BaseNotificationBuilder(TemplateRenderer renderer) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        this.renderer = renderer;
    }

    public NotificationCompat.Builder createNotification(Context context, Bundle extras, int i, NotificationCompat.Builder nb) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(extras, "extras");
        Intrinsics.checkNotNullParameter(nb, "nb");
        // Java evaluates arguments left to right, so the collapsed view is created before the
        // expanded view, and both before the two intents; subclasses with side effects see that
        // order.
        return buildNotification(nb, createCollapsedView(context, this.renderer), createExpandedView(context, this.renderer), this.renderer.getPt_title(), createContentIntent(context, extras, i), createDismissIntent(context, extras, i));
    }

    protected NotificationCompat.Builder buildNotification(NotificationCompat.Builder notificationBuilder, RemoteViews remoteViews, RemoteViews remoteViews2, String title, PendingIntent pendingIntent, PendingIntent pendingIntent2) {
        Intrinsics.checkNotNullParameter(notificationBuilder, "notificationBuilder");
        // Unlike the content intent further down, the delete intent and both custom views are set
        // only when non-null, so a subclass may return null to leave that part unset.
        if (pendingIntent2 != null) {
            notificationBuilder.setDeleteIntent(pendingIntent2);
        }
        if (remoteViews != null) {
            notificationBuilder.setCustomContentView(remoteViews);
        }
        if (remoteViews2 != null) {
            notificationBuilder.setCustomBigContentView(remoteViews2);
        }
        // The subtitle becomes sub-text only from API 31 on, and older versions show no subtitle.
        if (Build.VERSION.SDK_INT >= 31) {
            notificationBuilder.setSubText(this.renderer.getPt_subtitle());
        }
        String color = this.renderer.getPt_small_icon_clr();
        // A null color falls back to white, but a non-null string that Color.parseColor cannot
        // read throws IllegalArgumentException. The title is rendered as HTML, and the timestamp
        // is taken at build time.
        NotificationCompat.Builder setOnlyAlertOnce = notificationBuilder.setSmallIcon(this.renderer.getSmallIcon()).setContentTitle(Html.fromHtml(title)).setContentIntent(pendingIntent).setVibrate(new long[]{0}).setWhen(System.currentTimeMillis()).setColor(Color.parseColor(color != null ? color : "#FFFFFF")).setAutoCancel(true).setOnlyAlertOnce(true);
        Intrinsics.checkNotNullExpressionValue(setOnlyAlertOnce, "notificationBuilder.setS…  .setOnlyAlertOnce(true)");
        return setOnlyAlertOnce;
    }
}
