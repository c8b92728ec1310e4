/*
 * Key selector that reduces a product item to its productId string.
 */
package com.fentavio.storyly.data.managers.processing

import com.fentavio.storyly.core.ProductItem
import kotlin.Function1

object ProductStringSelector : Function1<ProductItem, String> {
    override fun invoke(product: ProductItem): String {
        return product.productId
    }
}
