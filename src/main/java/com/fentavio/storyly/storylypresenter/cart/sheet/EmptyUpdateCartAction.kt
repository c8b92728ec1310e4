package com.fentavio.storyly.storylypresenter.cart.sheet

import common.Cart
import common.CartItemUpdate
import common.CartItems

/** Default empty update cart action */
internal val EmptyUpdateCartAction = @Suppress("EmptyFunctionBlock", "UNUSED_ANONYMOUS_PARAMETER") fun (
    type: CartItemUpdate,
    position: Int,
    onUpdated: (cart: Cart) -> Unit,
    onError: (item: CartItems) -> Unit
) {}
