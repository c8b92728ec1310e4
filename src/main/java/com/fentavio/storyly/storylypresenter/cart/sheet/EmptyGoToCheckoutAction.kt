package com.fentavio.storyly.storylypresenter.cart.sheet

/** Default empty checkout action */
internal val EmptyGoToCheckoutAction = @Suppress("UNUSED_ANONYMOUS_PARAMETER", "EmptyFunctionBlock") fun () {}
