package com.fentavio.storyly.data.managers.processing

import core.ProductItem
import o.majorAxisDistance

object ProductStringSelector : majorAxisDistance<ProductItem, String> {
    override fun invoke(product: ProductItem): String {
        // Returns the productId unchanged, so items with equal ids give equal strings.
        return product.productId
    }
}
