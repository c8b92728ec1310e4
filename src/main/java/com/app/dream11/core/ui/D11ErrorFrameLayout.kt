package com.app.dream11.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.app.dream11.model.ErrorModel
import com.google.android.material.snackbar.Snackbar

/**
 * A frame around content that can fail to load (written from its callers, offer/MyPromotionView and
 * core/performance/D11ErrorFrameLayoutTracker): an error is shown as a snackbar on the root view
 * given, and showContent brings the content back.
 */
open class D11ErrorFrameLayout : FrameLayout {
    private var rootViewForSnackbar: View? = null
    private var snackbar: Snackbar? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setRootViewForSnackbar(rootView: View?) {
        rootViewForSnackbar = rootView
    }

    /** A null error shows nothing. */
    fun setErrorResponse(error: ErrorModel?) {
        val message = error?.message ?: return
        snackbar?.dismiss()
        snackbar = Snackbar.make(rootViewForSnackbar ?: this, message, Snackbar.LENGTH_LONG).also { it.show() }
    }

    fun showContent() {
        snackbar?.dismiss()
        snackbar = null
        visibility = View.VISIBLE
    }
}
