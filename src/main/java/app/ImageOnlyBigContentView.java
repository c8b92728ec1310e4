/*
 * Builds a notification content view from a template renderer's fields: title, message, colours,
 * background, summary, icons and a large image. All setup happens in the constructor, which calls
 * initViews before the setters that write to the remote views.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.text.Html;

import com.clevertap.android.pushtemplates.TemplateRenderer;

import internal.TemplateImages;
import o.TemplateBuilder;

public class ImageOnlyBigContentView extends TemplateBuilder {
    public ImageOnlyBigContentView(Context context, TemplateRenderer templateRenderer, int i) {
        super(context, i, templateRenderer);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        initViews();
        setTitle(templateRenderer.getPt_title());
        setMessage(templateRenderer.getPt_msg());
        setExpandedBackground(templateRenderer.getPt_bg());
        setTitleColor(templateRenderer.getPt_title_clr());
        setMessageColor(templateRenderer.getPt_msg_clr());
        setSubtitle(templateRenderer.getPt_msg_summary());
        setSmallIcon();
        setBigImage(templateRenderer.getPt_big_img());
        setLargeIcon(templateRenderer.getPt_large_icon());
    }

    private final void setSubtitle(String str) {
        if (!(str == null || str.length() <= 0)) {
            if (Build.VERSION.SDK_INT >= 24) {
                // API 24 and up use the flags overload of Html.fromHtml, and older versions use
                // the single-argument form; a null or empty summary leaves the msg view untouched.
                getRemoteViews().setTextViewText(R.id.msg, Html.fromHtml(str, 0));
            } else {
                getRemoteViews().setTextViewText(R.id.msg, Html.fromHtml(str));
            }
        }
    }

    // Bit 4 of the mask falls back to the image_only_big layout.
    public ImageOnlyBigContentView(Context context, TemplateRenderer templateRenderer, int i, int i2) {
        // With the value 4 clear in the mask, the given layout id is used as is.
        this(context, templateRenderer, (i2 & 4) != 0 ? R.layout.image_only_big : i);
    }

    private final void setBigImage(String str) {
        if (str == null || str.length() <= 0) {
            // Visibility 8 is View.GONE, so the image view takes no space when there is no URL or
            // the load failed.
            getRemoteViews().setViewVisibility(R.id.big_image, 8);
            return;
        }
        TemplateImages.loadInto(R.id.big_image, str, getRemoteViews(), getContext());
        if (TemplateImages.lastLoadFailed()) {
            getRemoteViews().setViewVisibility(R.id.big_image, 8);
        }
    }
}
