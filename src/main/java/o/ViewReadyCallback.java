/*
 * WebViewBridge.Callback that queryElementPosition receives; it declares no members of its own.
 */
package o;

import core.WebViewBridge;

public class ViewReadyCallback implements WebViewBridge.Callback {
}
