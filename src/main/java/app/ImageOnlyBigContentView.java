package app;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.text.Html;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public class ImageOnlyBigContentView extends TemplateContentView {
    public ImageOnlyBigContentView(Context context, TemplateRenderer templateRenderer, int i) {
        super(context, i, templateRenderer);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        initViews();
        setTitle(templateRenderer.ICustomTabsCallback$Stub$Proxy());
        setMessage(templateRenderer.ak());
        setLargeIcon(templateRenderer.invoke());
        setSmallIcon(templateRenderer.getInterfaceDescriptor());
        setAccentColor(templateRenderer.aj$a());
        setSubtitle(templateRenderer.extraCallbackWithResult());
        addActions();
        setBigImage(templateRenderer.HaptikSDK$b());
        setCustomText(templateRenderer.a());
    }

    private final void setSubtitle(String str) {
        if (!(str == null || str.length() <= 0)) {
            if (Build.VERSION.SDK_INT >= 24) {
                getRemoteViews().setTextViewText(LayoutIds.ViewIds.msg, Html.fromHtml(str, 0));
            } else {
                getRemoteViews().setTextViewText(LayoutIds.ViewIds.msg, Html.fromHtml(str));
            }
        }
    }

    // Bit 4 of the mask falls back to the image_only_big layout.
    public ImageOnlyBigContentView(Context context, TemplateRenderer templateRenderer, int i, int i2) {
        this(context, templateRenderer, (i2 & 4) != 0 ? LayoutIds.Layouts.image_only_big : i);
    }

    private final void setBigImage(String str) {
        if (str == null || str.length() <= 0) {
            getRemoteViews().setViewVisibility(LayoutIds.ViewIds.big_image, 8);
            return;
        }
        ImageLoader.load(LayoutIds.ViewIds.big_image, str, getRemoteViews(), getContext());
        if (ImageLoader.hasFailed()) {
            getRemoteViews().setViewVisibility(LayoutIds.ViewIds.big_image, 8);
        }
    }
}
