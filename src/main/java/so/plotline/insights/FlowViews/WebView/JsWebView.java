/*
 * Shows a flow node's content in a web view and lets its JavaScript report clicks back to native
 * code through a bridge object named "Plotline". Each page call to onClick is forwarded to the
 * Callback, with an id from Id.getId() placed first.
 */
package so.plotline.insights.FlowViews.WebView;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import internal.Id;
import o.FlowNode;

public class JsWebView extends WebView {

    // Bridge exposed to the page's JavaScript
    public class JsBridge {
        public Callback callback;

        public JsBridge(Callback callback) {
            this.callback = callback;
        }

        @JavascriptInterface
        public void onClick(String butId, String type, String name, String value, boolean cancel, boolean track) {
            try {
                if (callback != null) {
                    callback.onEvent(Id.getId(), butId, type, name, value, cancel, track);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public JsWebView(Context context, FlowNode fragment, Callback callback) {
        super(context);
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setDomStorageEnabled(true);
        this.addJavascriptInterface(new JsBridge(callback), "Plotline");

        // Inline HTML is loaded directly, anything else is treated as a URL
        if (fragment.content.contains("<html") && fragment.content.contains("</html>")) {
            this.loadDataWithBaseURL(null, fragment.content, "text/html", "UTF-8", null);
        } else {
            this.loadUrl(fragment.content);
        }
    }

    public interface Callback {
        public void onEvent(String fragUid, String butId, String type, String name, String value, Boolean cancel, Boolean track);
    }
}
