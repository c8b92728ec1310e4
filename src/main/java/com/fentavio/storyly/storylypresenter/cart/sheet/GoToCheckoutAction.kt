/*
 * When invoked, hands the WithGoToCheckout mode to the sheet's action handler.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

internal class GoToCheckoutAction(
        private val sheet: CartSheet,
) : () -> Unit {

    override fun invoke() {
        sheet.handleAction(CartSheetMode.WithGoToCheckout)
    }
}
