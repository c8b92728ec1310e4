/*
 * Runs a JavaScript snippet in the given WebView during construction by joining two map entries
 * into a javascript: URL.
 */
package app;

import android.webkit.WebView;

import java.util.Map;

public class WebViewScript {
    Map<String, String> map;
    WebView webView;

    public WebViewScript(WebView wbView, Map<String, String> functionMap) {
        this.map = functionMap;
        this.webView = wbView;
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:");
        // With functionStart "go(" and functionEnd ")" the URL becomes javascript:go(); a missing
        // key appends the text null instead.
        builder.append(functionMap.get("functionStart"));
        builder.append(functionMap.get("functionEnd"));
        wbView.loadUrl(builder.toString());
    }
}
