package com.alralin.wallets.alralin

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson

class AlraLinWebViewActivity : BaseWebViewActivity() {

    /**
     * Read from the extras on first use, which happens in onCreate; falls back to an empty string
     * when the extra is absent.
     */
    private val chargeUrl: String by lazy {
        intent.extras?.getString(PARAM_URL) ?: ""
    }

    companion object {
        private const val PARAM_URL = "url"

        fun newIntent(context: Context, chargeUrl: String): Intent {
            return Intent(context, AlraLinWebViewActivity::class.java).apply {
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

    override fun createWebViewClient(): WebViewClient? {
        return PaymentWebViewClient()
    }

    override fun createWebChromeClient(): WebChromeClient? {
        return PaymentWebChromeClient()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.run {
            addJavascriptInterface(PaymentJsInterface(), "JSInterface")
            loadUrl(chargeUrl)
        }
    }

    /**
     * Back does not finish directly; the user has to go through the dialog from buildCancelDialog.
     */
    override fun onBackPressed() {
        buildCancelDialog().show()
    }

    inner class PaymentWebViewClient : WebViewClient() {
        /**
         * Any certificate error stops the load instead of proceeding to the page.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // UPI payment links are opened by an app that handles ACTION_VIEW. Returning true
            // stops the WebView from loading them itself. If no such app exists, the screen ends
            // with ErrorResult.unknown(). Every other URL returns false and loads in the WebView
            // as usual.
            if (url.startsWith("upi://pay?")) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    })
                } catch (ex: ActivityNotFoundException) {
                    this@AlraLinWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
                }
                return true
            }
            return false
        }
    }

    inner class PaymentWebChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Progress 40 shows the loader and 100 hides it, so each new navigation that restarts
            // below 100 shows it again.
            if (newProgress == 100) {
                hideLoading()
            } else {
                showLoading()
            }
        }
    }

    inner class PaymentJsInterface {

        @JavascriptInterface
        fun onPaymentComplete(paymentResp: String?) {
            try {
                if (paymentResp != null) {
                    val paymentResult = Gson().fromJson(paymentResp, PaymentResult::class.java)
                    this@AlraLinWebViewActivity.finishWithCompleteResult(paymentResult)
                } else {
                    this@AlraLinWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
                }
            } catch (ex: Exception) {
                this@AlraLinWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
            }
        }
    }
}
