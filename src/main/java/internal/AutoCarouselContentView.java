/*
 * Builds the RemoteViews for an auto-flipping image carousel notification from the renderer's
 * settings. The constructor sets the summary text, passes the flip interval to the view flipper,
 * then inflates one image layout per image URL and adds it to the flipper as a child. The summary
 * is rendered as HTML. Images that fail to load are left out, so the flipper can end up with fewer
 * children than the renderer has URLs, or none at all.
 */
package internal;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import com.clevertap.android.sdk.Logger;

import java.util.AbstractCollection;
import java.util.AbstractList;

import o.TemplateBuilder;

public final class AutoCarouselContentView extends TemplateBuilder {
    public AutoCarouselContentView(Context context, TemplateRenderer templateRenderer) {
        super(context, R.layout.auto_carousel, templateRenderer);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        setMessageText(templateRenderer.getPt_msg_summary());
        setFlipInterval(templateRenderer.getPt_flip_interval());
        addImageViews();
    }

    private final void setMessageText(String str) {
        // Null or empty text leaves the msg view as the layout defines it; the two-argument
        // fromHtml is only available from API 24, so older versions use the one-argument form.
        if (str != null && str.length() > 0) {
            if (Build.VERSION.SDK_INT >= 24) {
                getRemoteViews().setTextViewText(R.id.msg, Html.fromHtml(str, 0));
            } else {
                getRemoteViews().setTextViewText(R.id.msg, Html.fromHtml(str));
            }
        }
    }

    private final void setFlipInterval(int interval) {
        // The value goes unchanged to the flipper's setFlipInterval, which counts in milliseconds.
        getRemoteViews().setInt(R.id.view_flipper, "setFlipInterval", interval);
    }

    // Adds one image view per image to the flipper, skipping images that failed to load
    private final void addImageViews() {
        AbstractCollection<String> images = getRenderer().getImageList();
        Intrinsics.checkNotNull(images);
        int size = images.size();
        int index = 0;
        while (index < size) {
            // Each image gets its own freshly inflated layout, so every flipper child has its own
            // fimg view to load into.
            RemoteViews remoteViews = new RemoteViews(getContext().getPackageName(), R.layout.image_view);
            int imageId = R.id.fimg;
            AbstractList<String> imageList = getRenderer().getImageList();
            Intrinsics.checkNotNull(imageList);
            TemplateImages.loadInto(imageId, imageList.get(index), remoteViews, getContext());
            // lastLoadFailed reports on the loadInto call just above, so it has to be read before
            // the next image loads.
            if (!TemplateImages.lastLoadFailed()) {
                getRemoteViews().addView(R.id.view_flipper, remoteViews);
            } else {
                Logger.d("PTLog", "Carousel image could not be loaded: left out of the flipper");
            }
            index++;
        }
    }
}
