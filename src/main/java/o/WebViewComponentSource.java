package o;

/**
 * Written: what o.WebViewComponentMapper asks for the web-view component; only the one
 * member it calls.
 */
public interface WebViewComponentSource {
    Object getWebViewComponent();
}
