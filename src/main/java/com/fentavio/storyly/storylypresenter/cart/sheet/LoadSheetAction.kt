/*
 * Starts a cart load by putting the sheet into its loading state and calling the loader with both
 * result receivers.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import com.fentavio.storyly.storylypresenter.cart.list.CartListView
import com.fentavio.storyly.storylypresenter.cart.CartItem

internal class LoadSheetAction(
        private val sheet: CartSheet,
        private val listView: CartListView,
) : (CartItem?, Int, () -> Unit) -> Unit {

    override fun invoke(cartItem: CartItem?, quantity: Int, onComplete: () -> Unit) {
        sheet.sheetController.state = CartSheetState.Loading
        val itemsUpdate = ItemsUpdate(listView, sheet, onComplete)
        val errorReceiver = ResultSheetUpdate(listView, sheet, onComplete)
        // When loader is null, no request is made and the state remains Loading.
        sheet.loader?.invoke(cartItem, quantity, itemsUpdate, errorReceiver)
    }
}
