/*
 * Suspending step that ignores its scope argument and returns whatever the manager's resolver
 * resolves for the stored callback.
 */
package com.fentavio.storyly.data.managers.processing

import com.fentavio.storyly.core.ProductDataManager
import com.fentavio.storyly.core.ProductRequestCallback

class ProductFetchCoroutine(
    val model: ProductDataManager,
    val callback: ProductRequestCallback,
) {
    suspend operator fun invoke(scope: Any?): Any? {
        return model.resolver().resolve(callback)
    }
}
