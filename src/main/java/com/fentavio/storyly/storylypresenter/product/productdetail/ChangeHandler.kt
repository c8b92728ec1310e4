/*
 * Applies the chosen variant, which may be null, to the detail view, then passes the view's
 * productItem, read after that change, to its listener.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import com.fentavio.storyly.core.ProductVariant

internal class ChangeHandler(
    private val owner: ProductDetailView
) : (ProductVariant?) -> Unit {
    override fun invoke(variant: ProductVariant?) {
        owner.applyChange(variant)
        owner.changeListenerFn().invoke(owner.productItem)
    }
}
