/*
 * Adapts a nullable message into a one-argument callback that passes it unchanged to the manager's
 * failure notification.
 */
package com.fentavio.storyly.data.managers.processing

import com.fentavio.storyly.core.ProductDataManager
import kotlin.Unit
import kotlin.Function1

class ErrorReporter(val model: ProductDataManager) : Function1<String?, Unit> {
    override fun invoke(message: String?): Unit {
        model.notifyFailure(message)
        return Unit
    }
}
