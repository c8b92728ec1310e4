package internal;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.text.Html;

import com.clevertap.android.pushtemplates.TemplateRenderer;

import o.TimerCollapsedView;

public final class TimerContentView extends TimerCollapsedView {
    public TimerContentView(Context context, Integer num, TemplateRenderer templateRenderer) {
        super(context, num, templateRenderer, R.layout.timer);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        // The superclass sets up the timer layout first; title, message and big image are applied
        // on top of it.
        applyTitle(templateRenderer.getPt_bg());
        setMessageText(templateRenderer.getPt_msg_summary());
        loadBigImage(templateRenderer.getPt_big_img());
    }

    private final void setMessageText(String str) {
        // A null or empty message leaves msg untouched; on API 24+ the flagged fromHtml overload
        // is used.
        if (str != null && str.length() > 0) {
            if (Build.VERSION.SDK_INT >= 24) {
                getRemoteViews().setTextViewText(R.id.msg, Html.fromHtml(str, 0));
            } else {
                getRemoteViews().setTextViewText(R.id.msg, Html.fromHtml(str));
            }
        }
    }

    // Hides the big image when there is no URL or the image could not be loaded
    private final void loadBigImage(String str) {
        if (str != null && str.length() > 0) {
            TemplateImages.loadInto(R.id.big_image, str, getRemoteViews(), getContext());
            if (TemplateImages.lastLoadFailed()) {
                // 8 is View.GONE, so a failed image takes no space, the same as when there is no
                // URL.
                getRemoteViews().setViewVisibility(R.id.big_image, 8);
                return;
            }
            return;
        }
        getRemoteViews().setViewVisibility(R.id.big_image, 8);
    }
}
