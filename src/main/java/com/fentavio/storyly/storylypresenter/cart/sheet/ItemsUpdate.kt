/*
 * Applies a loader's item result on the list view's message queue. It ends the loading state, runs
 * the completion callback, passes the result to the controller, and queues a list rebuild when
 * items exist.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import com.fentavio.storyly.storylypresenter.cart.list.CartListView
import com.fentavio.storyly.storylypresenter.cart.ItemsResult

internal class ItemsUpdate(
        private val listView: CartListView,
        private val sheet: CartSheet,
        private val onComplete: () -> Unit,
) : (ItemsResult?) -> Unit {

    override fun invoke(itemsResult: ItemsResult?) {
        listView.post {
            applyItems(itemsResult)
        }
    }

    private fun applyItems(itemsResult: ItemsResult?) {
        val items = itemsResult?.items
        // A null result or null items do not count as empty, so only a non-null empty list resets
        // the mode.
        val isEmpty = items != null && items.isEmpty()

        // Switch to the default mode when the cart is empty
        if (isEmpty) {
            sheet.handleAction(CartSheetMode.Default)
        }

        // Leave the loading state
        sheet.sheetController.state = CartSheetState.Default
        onComplete()

        sheet.sheetController.setItems(itemsResult)

        // Update list
        items?.let {
            sheet.onReady(SetupSheetAction(sheet, it))
        }
    }
}
