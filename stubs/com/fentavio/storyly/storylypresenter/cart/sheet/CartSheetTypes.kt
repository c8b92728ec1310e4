/*
 * Stand-in for the Storyly SDK's cart sheet states (an outside SDK no registry serves): the
 * indicator and sheet states, the sheet's modes and dismiss actions, and the controller that
 * passes the sheet's loading state and the cart update's result on to the cart indicator.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import com.fentavio.storyly.storylypresenter.cart.ItemsResult

enum class CartIndicatorState { Default, Loading }
enum class CartSheetState { Default, Loading }
enum class CartSheetMode { Default, WithGoToCheckout }
enum class SheetAction { Default, WithGoToCheckout }

class CartSheetController(private val onState: (CartSheetState) -> Unit, private val onItems: (ItemsResult?) -> Unit) {
    var state: CartSheetState = CartSheetState.Default
        set(value) { field = value; onState(value) }

    fun setItems(result: ItemsResult?) = onItems(result)
}
