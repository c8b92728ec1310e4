/*
 * Function that ignores its input and returns the stored source's web-view component on each call.
 */
package o;

public final class WebViewComponentMapper implements ThrowingFunction {
    public final WebViewComponentSource source;

    public WebViewComponentMapper(WebViewComponentSource source) {
        this.source = source;
    }

    @Override 
    public final Object apply(Object obj) throws Exception {
        return this.source.getWebViewComponent();
    }
}
