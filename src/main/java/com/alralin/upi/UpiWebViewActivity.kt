/*
 * Runs a UPI collect payment inside a WebView and returns its outcome as the activity's result. On
 * creation it registers a JavaScript bridge, then submits the base64 request, checksum and VPA
 * extras to UpiCollectOperations. That operation's listener toggles the loading indicator, loads
 * the URL it completes with, or finishes with an error. The page later reports the payment through
 * the bridge as JSON, which is parsed, logged and returned. The lazily built operation is released
 * in onDestroy.
 */
package com.alralin.upi

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson
import core.UpiCollectOperations
import core.UpiLogger

internal class UpiWebViewActivity : BaseWebViewActivity() {

  /**
   * Each extra falls back to an empty string when the intent has no extras or lacks the key, so
   * later calls never receive null.
   */
  private val base64Request by lazy { intent.extras?.getString("base64_request") ?: "" }
  private val checksum by lazy { intent.extras?.getString("checksum") ?: "" }
  private val vpa by lazy { intent.extras?.getString("vpa") ?: "" }

  private val collectOperations by lazy {
    UpiCollectOperations(ResponseListener { response ->
      when (response) {
        Response.Loading -> {
          showLoading()
        }
        is Response.Complete<*> -> {
          hideLoading()
          (response.data as String?)?.run {
            if (!isNullOrEmpty()) {
              webView.loadUrl(this)
            }
          }
        }
        is Response.Error -> {
          hideLoading()
          this@UpiWebViewActivity.onError(response.throwable)
        }
      }
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The bridge is added before invoke starts any page load, so the loaded page's script can
    // reach it under the name "JSInterface".
    webView.addJavascriptInterface(PaymentJsInterface(), "JSInterface")
    invoke()
  }

  private fun invoke() {
    // An empty VPA closes the activity at once without submitting and without setting a result
    // here.
    if (!TextUtils.isEmpty(vpa)) {
      submitCollect()
    } else finish()
  }

  private fun submitCollect() {
    collectOperations.submit(base64Request, checksum, vpa)
  }

  override fun shouldRequestFocus(): Boolean {
    return true
  }

  override fun createWebChromeClient(): WebChromeClient? {
    return null
  }

  override fun createWebViewClient(): WebViewClient? {
    return PaymentWebViewClient()
  }

  override fun getScreenTitle(): String {
    return "UPI"
  }

  private fun onPaymentResult(result: PaymentResult) {
    // A null status counts as failure; only a status equal to 1 logs "success".
    val status = result.status?.toInt() == 1
    UpiLogger.logCollectResult(
      base64Request,
      "UPI_COLLECT",
      if (status) "success" else "failed",
      status.toString()
    )
  }

  inner class PaymentJsInterface {
    @JavascriptInterface
    fun onPaymentComplete(result: String?) {
      "PaymentResult is $result"
      // A null result, malformed JSON or any exception thrown while handling the result ends the
      // activity with an unknown error result.
      try {
        result?.run {
          val paymentResult: PaymentResult = Gson().fromJson(result, PaymentResult::class.java)
          onPaymentResult(paymentResult)
          finishWithCompleteResult(paymentResult)
        } ?: run {
          finishWithErrorResult(ErrorResult.unknown())
        }
      } catch (e: Exception) {
        finishWithErrorResult(ErrorResult.unknown())
      }
    }
  }

  fun onError(throwable: Throwable) {
    finishWithErrorResult(throwable)
  }

  override fun onBackPressed() {
    // Back opens the base class's cancel dialog instead of finishing directly.
    buildCancelDialog().show()
  }

  override fun onDestroy() {
    collectOperations.release()
    super.onDestroy()
  }

  class PaymentWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
      // Returning false lets the WebView load every navigated URL itself.
      return false
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(
      view: WebView,
      handler: SslErrorHandler,
      error: SslError
    ) {
      // Cancelling the handler stops the page load on any SSL error.
      handler.cancel()
    }
  }

  companion object {
    fun newIntent(
      context: Context,
      base64Request: String,
      checksum: String,
      vpa: String
    ): Intent {
      // These keys must match the ones the lazy properties read.
      val intent = Intent(context, UpiWebViewActivity::class.java)
      intent.putExtra("base64_request", base64Request)
      intent.putExtra("checksum", checksum)
      intent.putExtra("vpa", vpa)
      return intent
    }
  }
}
