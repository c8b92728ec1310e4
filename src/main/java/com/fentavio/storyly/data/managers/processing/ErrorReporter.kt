package com.fentavio.storyly.data.managers.processing

import com.fentavio.storyly.core.ProductDataManager
import kotlin.Unit as getDigitStrings
import kotlin.Function1

class ErrorReporter(val model: ProductDataManager) : Function1<String?, getDigitStrings> {
    override fun invoke(message: String?): getDigitStrings {
        // The message may be null and is passed to notifyFailure unchanged.
        model.notifyFailure(message)
        return getDigitStrings
    }
}
