/*
 * Hosts a Mobikwik payment page: newIntent carries the charge URL, and onCreate adds the
 * "JSInterface" bridge before loading that URL. When the page script calls onPaymentComplete with
 * JSON, Gson parses it into PaymentResult for finishWithCompleteResult. A null or unparseable
 * string ends the screen with ErrorResult.unknown(). Unlike the base behaviour, the loading
 * indicator is a PaymentProcessingDialogFragment found by the tag PPDF, which showLoading adds and
 * hideLoading dismisses. MobikwikWebChromeClient calls those two methods from progress updates.
 */
package com.alralin.wallets.mobikwik

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentProcessingDialogFragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson

class MobikwikWebViewActivity : BaseWebViewActivity() {

    private val chargeUrl: String by lazy {
        intent.extras?.getString(PARAM_URL) ?: ""
    }

    companion object {
        private const val PARAM_URL = "url"
        /**
         * Tag shared by showLoading, hideLoading and findPaymentFragment to locate the single
         * loading dialog.
         */
        private const val TAG_PPDF = "PPDF"

        fun newIntent(context: Context, chargeUrl: String): Intent {
            return Intent(context, MobikwikWebViewActivity::class.java).apply {
                putExtra(PARAM_URL, chargeUrl)
            }
        }
    }

    override fun shouldRequestFocus(): Boolean {
        return false
    }

    override fun getScreenTitle(): String {
        return getString(com.alralin.commons.R.string.dpay_payment)
    }

    override fun createWebViewClient(): WebViewClient {
        return MobikwikWebViewClient()
    }

    override fun createWebChromeClient(): WebChromeClient? {
        return MobikwikWebChromeClient()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.run {
            addJavascriptInterface(
                MobikwikJsInterface(),
                "JSInterface"
            )
            loadUrl(chargeUrl)
        }
    }

    inner class MobikwikWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                hideLoading()
            } else {
                showLoading()
            }
        }
    }

    /**
     * Called on every progress update below 100, for example at 10, 40 and 80. The tag check keeps
     * repeated calls from stacking dialogs once one is added. commitAllowingStateLoss lets the add
     * go through even after state has been saved. Any exception is swallowed so the loader never
     * crashes the page.
     */
    override fun showLoading() {
        try {
            // Show loading only when the fragment is not already added
            if (findPaymentFragment() == null && !isFinishing && !isDestroyed) {
                supportFragmentManager
                    .beginTransaction()
                    .add(PaymentProcessingDialogFragment(), TAG_PPDF)
                    .commitAllowingStateLoss()
            }
        } catch (ex: Exception) {
        }
    }

    override fun hideLoading() {
        try {
            // Skips all work once the activity or its fragment manager is being torn down.
            if (supportFragmentManager.isDestroyed || isFinishing || isDestroyed) {
                return
            }
            // Runs an add that showLoading committed but that has not executed yet. Without this,
            // a quick show followed by hide would find no fragment and leave the dialog on screen.
            supportFragmentManager.executePendingTransactions()
            // hide loading only when fragment is added
            val paymentFragment = findPaymentFragment() as PaymentProcessingDialogFragment?
            paymentFragment?.dismissAllowingStateLoss()
        } catch (ex: Exception) {
        }
    }

    /**
     * Returns null when no loading dialog has been added.
     */
    private fun findPaymentFragment(): Fragment? {
        return supportFragmentManager.findFragmentByTag(TAG_PPDF)
    }

    inner class MobikwikWebViewClient : WebViewClient() {
        /**
         * Any certificate error cancels the load.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            "onReceivedSslError: $error"
            handler.cancel()
        }

        /**
         * Returns false for every URL, so all navigation stays inside this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            "Loading URL: $url"
            return false
        }
    }

    inner class MobikwikJsInterface {

        @JavascriptInterface
        fun onPaymentComplete(paymentResp: String?) {
            "PaymentResult is $paymentResp"
            try {
                if (paymentResp != null) {
                    val paymentResult = Gson().fromJson(paymentResp, PaymentResult::class.java)
                    this@MobikwikWebViewActivity.finishWithCompleteResult(paymentResult)
                } else {
                    this@MobikwikWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
                }
            } catch (ex: Exception) {
                this@MobikwikWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
            }
        }
    }

    /**
     * Leaving goes through the cancel dialog rather than finishing immediately.
     */
    override fun onBackPressed() {
        buildCancelDialog().show()
    }
}
