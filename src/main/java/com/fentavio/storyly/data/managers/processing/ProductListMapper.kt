/*
 * Maps catalog items to Products; a null catalog or null item list yields null, not an empty list.
 */
package com.fentavio.storyly.data.managers.processing

import com.fentavio.storyly.core.Product
import com.fentavio.storyly.core.ProductCatalog
import kotlin.Function1

object ProductListMapper : Function1<ProductCatalog?, List<Product>?> {
    override fun invoke(response: ProductCatalog?): List<Product>? {
        return response?.items?.map { it.toProduct() }
    }
}
