/*
 * No-argument callback that passes the latest catalog items, or an empty list if none, and the
 * given settings' options to the resolver's update.
 */
package com.fentavio.storyly.data.managers.processing

import com.fentavio.storyly.core.ProductDataManager
import com.fentavio.storyly.core.ProductListSettings
import kotlin.Unit
import kotlin.Function0

class ProductsUpdateAction(val model: ProductDataManager, val tabs: ProductListSettings) :
    Function0<Unit> {
    override fun invoke(): Unit {
        model.resolver().update(model.catalogState.latest()?.items ?: emptyList(), tabs.options())
        return Unit
    }
}
