/*
 * Predicate that keeps a product item only when its hidden flag is false.
 */
package com.fentavio.storyly.data.managers.processing

import com.fentavio.storyly.core.ProductItem
import kotlin.Function1

object NonHiddenFilter : Function1<ProductItem, Boolean> {
    override fun invoke(product: ProductItem): Boolean {
        return !product.hidden
    }
}
