package app;

import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * Fills a prepared template layout with the renderer's title, message and colours, then finishes
 * setup.
 */
public class SimpleTemplateView extends TemplateView {
    public SimpleTemplateView(Context context, int layoutId, TemplateRenderer renderer) {
        super(context, layoutId, renderer);
        prepareViews();
        setTitle(renderer.ICustomTabsCallback$Stub$Proxy());
        setMessage(renderer.getInterfaceDescriptor());
        setBackgroundColour(renderer.invoke());
        setTitleColour(renderer.aj$a());
        finishSetup();
    }
}
