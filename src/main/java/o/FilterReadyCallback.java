/*
 * WebViewBridge.Callback implementation that declares no members of its own.
 */
package o;

import core.WebViewBridge;

public class FilterReadyCallback implements WebViewBridge.Callback {
}
