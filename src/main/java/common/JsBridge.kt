/*
 * Exposes methods that WebView JavaScript can call: a share call and an event call whose JSON
 * payload becomes a BridgeMessage and is dispatched by its action. Actions close the activity,
 * open a deep-link flow, or go to WebViewerActivity.handleUnknownAction.
 */
package common

import android.app.Activity
import android.webkit.JavascriptInterface
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.WebViewerActivity
import com.app.dream11.model.FlowState
import com.google.gson.Gson
import o.getRangeInfo
import java.lang.ref.WeakReference

class JsBridge(activity: Activity) {

    /**
     * Held weakly so the bridge does not keep the activity alive, so get() may return null once it
     * is collected.
     */
    val activityRef: WeakReference<Activity> = WeakReference(activity)
    private val closeWebViewAction = "closeWebView"
    private val openDeepLinkAction = "openDeepLink"

    @JavascriptInterface
    fun onShareClick(link: String) {
        ShareHelper().share(link)
    }

    @JavascriptInterface
    fun fireEvent(data: String) {
        // Any parse or handling failure is logged and swallowed, so no exception reaches the
        // JavaScript caller.
        try {
            val bridgeMessage = Gson().fromJson<BridgeMessage>(data, BridgeMessage::class.java)
            handleMessage(bridgeMessage)
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.logException(e)
        }
    }

    private fun handleMessage(message: BridgeMessage?) {
        // Gson returns null for empty input, and such a message is ignored.
        message?.let {
            when (message.action()) {
                closeWebViewAction -> activityRef.get()?.finish()
                openDeepLinkAction -> {
                    openFlow(it.url())
                }
                else -> WebViewerActivity.handleUnknownAction()
            }
        }
    }

    // Loads the flow for the deep link and hands it to the hosting activity on the main thread
    private fun openFlow(url: String) {
        FlowRepository().load(url)
            .Instrument(getRangeInfo.valueOf())
            .InstrumentAction { flowState: FlowState ->
                if (activityRef.get() is BaseActivity) {
                    (activityRef.get() as BaseActivity).performFlowOperation(flowState)
                }
            }
    }
}
