/*
 * When invoked, fills the sheet's cart list with the items captured at construction.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import com.fentavio.storyly.storylypresenter.cart.CartItem

internal class SetupSheetAction(
        private val sheet: CartSheet,
        private val items: List<CartItem>,
) : () -> Unit {

    override fun invoke() {
        sheet.cartList.setup(items)
    }
}
