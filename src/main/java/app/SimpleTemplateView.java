/*
 * Sets up a TemplateBuilder from a TemplateRenderer: it calls initViews, then applies the
 * renderer's title, title colour, collapsed background and message colour, and finally sets the
 * small icon.
 */
package app;

import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;

import o.TemplateBuilder;

public class SimpleTemplateView extends TemplateBuilder {
    public SimpleTemplateView(Context context, int layoutId, TemplateRenderer renderer) {
        super(context, layoutId, renderer);
        initViews();
        setTitle(renderer.getPt_title());
        setTitleColor(renderer.getPt_title_clr());
        setCollapsedBackground(renderer.getPt_bg());
        setMessageColor(renderer.getPt_msg_clr());
        setSmallIcon();
    }
}
