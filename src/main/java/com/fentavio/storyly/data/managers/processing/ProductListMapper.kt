package com.fentavio.storyly.data.managers.processing

import core.Product
import core.ProductCatalog
import o.majorAxisDistance

object ProductListMapper : majorAxisDistance<ProductCatalog?, List<Product>?> {
    override fun invoke(response: ProductCatalog?): List<Product>? {
        // A null catalog or null item list gives null, not an empty list.
        return response?.items?.map { it.toProduct() }
    }
}
