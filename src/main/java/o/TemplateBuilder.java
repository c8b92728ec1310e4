package o;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

import internal.TemplateImages;

/**
 * Written for its callers o/TimerCollapsedView (and, through it,
 * internal/TimerContentView), internal/AutoCarouselContentView and common/SmallMessageContentView
 * (which name it internal.TemplateContentView and common.TemplateContentView),
 * app/ImageOnlyBigContentView (app.TemplateContentView) and app/SimpleTemplateView
 * (app.TemplateView): the base of the tree's copies of CleverTap push templates' content views (the
 * library, com.clevertap.android:push-templates, is not served). It holds the notification's
 * RemoteViews, inflated from the layout it is given, and fills the views common to the template
 * layouts from the renderer's template keys. The callers' names for these members (dispatchRecord,
 * applyTitle, setIcon, setSubText, buildNotification, applyLargeIcon...) did not say what they fill
 * and clashed between callers; the callers' lines now call the names below, each filling one view.
 */
public class TemplateBuilder {
    private final Context context;
    private final TemplateRenderer renderer;
    private final RemoteViews remoteViews;

    public TemplateBuilder(Context context, int layoutId, TemplateRenderer renderer) {
        this.context = context;
        this.renderer = renderer;
        this.remoteViews = new RemoteViews(context.getPackageName(), layoutId);
    }

    public final Context getContext() {
        return context;
    }

    public final TemplateRenderer getRenderer() {
        return renderer;
    }

    public final RemoteViews getRemoteViews() {
        return remoteViews;
    }

    /** The RemoteViews the constructor filled, for the notification builder. */
    public final RemoteViews build() {
        return remoteViews;
    }

    /** The header: app name, time, and the subtitle (hidden when the push has none). */
    public final void initViews() {
        remoteViews.setTextViewText(R.id.app_name, context.getApplicationInfo().loadLabel(context.getPackageManager()));
        remoteViews.setTextViewText(R.id.timestamp, DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));
        String subtitle = renderer.getPt_subtitle();
        if (subtitle != null && subtitle.length() > 0) {
            remoteViews.setTextViewText(R.id.subtitle, fromHtml(subtitle));
        } else {
            remoteViews.setViewVisibility(R.id.subtitle, 8);
        }
    }

    /** The title view's text (HTML); none leaves the layout's. */
    public final void setTitle(String title) {
        if (title != null && title.length() > 0) {
            remoteViews.setTextViewText(R.id.title, fromHtml(title));
        }
    }

    /** The message view's text (HTML); none leaves the layout's. */
    public final void setMessage(String message) {
        if (message != null && message.length() > 0) {
            remoteViews.setTextViewText(R.id.msg, fromHtml(message));
        }
    }

    /** The collapsed layout's background colour (white when the value does not parse). */
    public final void setCollapsedBackground(String backgroundColor) {
        if (backgroundColor != null && backgroundColor.length() > 0) {
            remoteViews.setInt(R.id.content_view_small, "setBackgroundColor", ColorParser.parseOrDefault(backgroundColor, "#FFFFFF"));
        }
    }

    /** The expanded layout's background colour (white when the value does not parse). */
    public final void setExpandedBackground(String backgroundColor) {
        if (backgroundColor != null && backgroundColor.length() > 0) {
            remoteViews.setInt(R.id.content_view_big, "setBackgroundColor", ColorParser.parseOrDefault(backgroundColor, "#FFFFFF"));
        }
    }

    /** The title's text colour (black when the value does not parse). */
    public final void setTitleColor(String titleColor) {
        if (titleColor != null && titleColor.length() > 0) {
            remoteViews.setTextColor(R.id.title, ColorParser.parseOrDefault(titleColor, "#000000"));
        }
    }

    /** The message's text colour (black when the value does not parse). */
    public final void setMessageColor(String messageColor) {
        if (messageColor != null && messageColor.length() > 0) {
            remoteViews.setTextColor(R.id.msg, ColorParser.parseOrDefault(messageColor, "#000000"));
        }
    }

    /** The header's small icon: the renderer's notification icon. */
    public final void setSmallIcon() {
        remoteViews.setImageViewResource(R.id.small_icon, renderer.getSmallIcon());
    }

    /** The large icon: the image at the given URL, hidden when there is none or it does not load. */
    public final void setLargeIcon(String url) {
        if (url != null && url.length() > 0) {
            TemplateImages.loadInto(R.id.large_icon, url, remoteViews, context);
            if (!TemplateImages.lastLoadFailed()) {
                return;
            }
        }
        remoteViews.setViewVisibility(R.id.large_icon, 8);
    }

    private static CharSequence fromHtml(String html) {
        return Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, 0) : Html.fromHtml(html);
    }
}
