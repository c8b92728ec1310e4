package com.fentavio.storyly.storylypresenter.cart.sheet

import com.fentavio.storyly.storylypresenter.cart.Cart
import com.fentavio.storyly.storylypresenter.cart.CartItemUpdate
import com.fentavio.storyly.storylypresenter.cart.CartItem as CartItems

/** Default empty update cart action */
internal val EmptyUpdateCartAction = @Suppress("EmptyFunctionBlock", "UNUSED_ANONYMOUS_PARAMETER") fun (
    type: CartItemUpdate,
    position: Int,
    onUpdated: (cart: Cart) -> Unit,
    onError: (item: CartItems) -> Unit
) {}
