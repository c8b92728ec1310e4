/*
 * Predicate that keeps a product item only when it is not hidden and is unlocked.
 */
package com.fentavio.storyly.data.managers.processing

import com.fentavio.storyly.core.ProductItem
import kotlin.Function1

object VisibleUnlockedFilter : Function1<ProductItem, Boolean> {
    override fun invoke(product: ProductItem): Boolean {
        return !product.hidden && product.unlocked
    }
}
