/*
 * Shows an arbitrary web page with a caller-chosen title: newIntent stores the title and URL as
 * extras, getScreenTitle returns the title, and onCreate loads the URL. No JavaScript bridge or
 * chrome client is set up. The loading indicator follows PageWebViewClient's page start and finish
 * callbacks instead of progress values.
 */
package com.alralin.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewActivity : BaseWebViewActivity() {

    /**
     * Both extras are read lazily and become empty strings when missing.
     */
    private val pageTitle: String by lazy {
        intent.extras?.getString(PARAM_TITLE) ?: ""
    }

    private val pageUrl: String by lazy {
        intent.extras?.getString(PARAM_URL) ?: ""
    }

    companion object {
        private const val PARAM_TITLE = "title"
        private const val PARAM_URL = "url"

        fun newIntent(context: Context, title: String, url: String): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(PARAM_TITLE, title)
                putExtra(PARAM_URL, url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.run {
            loadUrl(pageUrl)
        }
    }

    override fun getScreenTitle(): String {
        return pageTitle
    }

    /**
     * Returns true here, whereas both payment screens return false.
     */
    override fun shouldRequestFocus(): Boolean {
        return true
    }

    override fun createWebViewClient(): WebViewClient {
        return PageWebViewClient()
    }

    override fun createWebChromeClient(): WebChromeClient? {
        // Returns null, so no chrome client comes from this class; loading state comes from
        // PageWebViewClient instead.
        return null
    }

    inner class PageWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returns false, so every link opens in this same WebView.
            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Each navigation shows the loader when the page starts, and the matching
            // onPageFinished call hides it.
            showLoading()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            hideLoading()
            super.onPageFinished(view, url)
        }
    }
}
