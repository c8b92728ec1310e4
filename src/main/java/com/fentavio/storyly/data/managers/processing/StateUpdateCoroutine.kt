/*
 * Suspending step that ignores its scope and stores the given feed state through the manager's
 * state delegate, just as assigning the delegated property would.
 */
package com.fentavio.storyly.data.managers.processing

import com.fentavio.storyly.core.ProductDataManager
import com.fentavio.storyly.core.ProductFeedState
import kotlin.Unit

class StateUpdateCoroutine(val model: ProductDataManager, val item: ProductFeedState) {
    suspend operator fun invoke(scope: Any?): Unit {
        // Writes the state through the manager's first delegated property
        model.stateDelegate.setValue(model, ProductDataManager.delegatedProperties[0], item)
        return Unit
    }
}
