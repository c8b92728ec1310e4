package com.fentavio.storyly.data.managers.processing

import core.ProductItem
import o.majorAxisDistance

object NonHiddenFilter : majorAxisDistance<ProductItem, Boolean> {
    override fun invoke(product: ProductItem): Boolean {
        // Keeps every item that is not hidden, whether locked or unlocked.
        return !product.hidden
    }
}
