/*
 * Collects web vitals from a WebView. It exposes itself to page JavaScript under the name
 * IBGVitals and runs a script that loads a web-vitals library and calls back onCls, onFid and
 * onLCP. Each callback forwards its value to the listener stored by injectVitalsScript; callbacks
 * that arrive before that are dropped. attachBridge must register the interface for the script's
 * calls to reach this object. Both steps are skipped when JavaScript is disabled or the OS version
 * is below 26.
 */
package com.instabug.apm.webview.vital;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.instabug.library.util.DeviceStateProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebVitalsBridge implements WebVitalsListener {

  public static final BridgeCompanion Companion = new BridgeCompanion(null);

  private WebVitalsListener listener;

  @Override
  @JavascriptInterface
  public void onFid(double value) {
    // The field is read once into a local, so a reassignment between the null check and the call
    // cannot lead to a call on null. JavaScript interface methods run on a WebView background
    // thread.
    WebVitalsListener webVitalsListener = listener;
    if (webVitalsListener != null)
      webVitalsListener.onFid(value);
  }

  @Override
  @JavascriptInterface
  public void onLCP(double value) {
    WebVitalsListener webVitalsListener = listener;
    if (webVitalsListener != null)
      webVitalsListener.onLCP(value);
  }

  @Override
  @JavascriptInterface
  public void onCls(double value) {
    WebVitalsListener webVitalsListener = listener;
    if (webVitalsListener != null)
      webVitalsListener.onCls(value);
  }

  public final void injectVitalsScript(WebView webView, WebVitalsListener listener) {
    Intrinsics.checkNotNullParameter(webView, "webView");
    Intrinsics.checkNotNullParameter(listener, "listener");

    // Returning here leaves any previously stored listener in place.
    if (!webView.getSettings().getJavaScriptEnabled() || DeviceStateProvider.getOSVersion() < 26)
      return;

    this.listener = listener;

    // The script adds a script element, so the vitals handlers are registered only after the
    // external file loads. reportAllChanges makes the library report every update, so the listener
    // may receive several values for each metric.
    webView.evaluateJavascript(
      "(function() {\n" +
      "    var script = document.createElement('script');\n" +
      "    script.src = 'https://unpkg.com/web-vitals/dist/web-vitals.iife.js';\n" +
      "    script.onload = function() {\n" +
      "        webVitals.onCLS(\n" +
      "            function(vital) {\n" +
      "                IBGVitals.onCls(vital.value);\n" +
      "            }, {\n" +
      "                reportAllChanges: true\n" +
      "            });\n" +
      "        webVitals.onFID(function(vital) {\n" +
      "            IBGVitals.onFid(vital.value);\n" +
      "        }, {\n" +
      "            reportAllChanges: true\n" +
      "        });\n" +
      "        webVitals.onLCP(function(vital) {\n" +
      "            IBGVitals.onLCP(vital.value);\n" +
      "        }, {\n" +
      "            reportAllChanges: true\n" +
      "        });\n" +
      "    };\n" +
      "    document.head.appendChild(script);\n" +
      "})();", null
    );

  }


  public final boolean attachBridge(WebView webView) {
    Intrinsics.checkNotNullParameter(webView, "webView");

    if (!webView.getSettings().getJavaScriptEnabled() || DeviceStateProvider.getOSVersion() < 26) {
      return false;
    }

    // The name must match the IBGVitals object that the injected script calls.
    webView.addJavascriptInterface(this, "IBGVitals");
    return true;
  }

  public static final class BridgeCompanion {
    private BridgeCompanion() {
    }

    public BridgeCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
