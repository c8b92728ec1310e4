/*
 * A predicate that is true for a variant whose id equals the id of the captured variant.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import com.fentavio.storyly.core.ProductVariant

internal class ChangeComparator(
    private val other: ProductVariant
) : (ProductVariant) -> Boolean {
    override fun invoke(variant: ProductVariant): Boolean {
        return variant.id == other.id
    }
}
