package com.fentavio.storyly.data.managers.processing

import core.ProductDataManager
import core.ProductRequestCallback

class ProductFetchCoroutine(
    val model: ProductDataManager,
    val callback: ProductRequestCallback,
) {
    suspend operator fun invoke(scope: Any?): Any? {
        // The scope argument is unused; the resolver's result is returned unchanged.
        return model.resolver().resolve(callback)
    }
}
