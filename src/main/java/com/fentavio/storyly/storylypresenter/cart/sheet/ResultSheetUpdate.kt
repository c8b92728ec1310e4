/*
 * Receives a PopupResult and, on the list view's message queue, ends loading, runs the callback,
 * scrolls to the top and shows the message.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.view.View
import com.fentavio.storyly.storylypresenter.cart.list.CartListView
import com.fentavio.storyly.storylypresenter.cart.PopupResult

internal class ResultSheetUpdate(
        private val listView: CartListView,
        private val sheet: CartSheet,
        private val onComplete: () -> Unit,
) : (PopupResult) -> Unit {

    override fun invoke(result: PopupResult) {
        listView.post {
            applyResult(result)
        }
    }

    private fun applyResult(result: PopupResult) {
        // Show the result view with the result text
        sheet.sheetController.state = CartSheetState.Default
        onComplete()
        sheet.scrollView.fullScroll(View.FOCUS_UP)
        sheet.resultText.text = result.message
        // The reveal is queued through onReady only when the view is not already visible.
        if (sheet.resultView.visibility != View.VISIBLE) {
            sheet.onReady { sheet.resultView.visibility = View.VISIBLE }
        }
    }
}
