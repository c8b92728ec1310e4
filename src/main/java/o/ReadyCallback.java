/*
 * WebView value callback that ignores the received value and signals readiness through the static
 * notifier.
 */
package o;

import android.webkit.ValueCallback;

public final class ReadyCallback implements ValueCallback {
	public ReadyCallback() {
	}

	@Override
	public final void onReceiveValue(Object value) {
		ReadyNotifier.notifyReady();
	}
}
