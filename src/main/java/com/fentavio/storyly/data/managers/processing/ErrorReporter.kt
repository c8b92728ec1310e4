package com.fentavio.storyly.data.managers.processing

import core.ProductDataManager
import o.getDigitStrings
import o.majorAxisDistance

class ErrorReporter(val model: ProductDataManager) : majorAxisDistance<String?, getDigitStrings> {
    override fun invoke(message: String?): getDigitStrings {
        // The message may be null and is passed to notifyFailure unchanged.
        model.notifyFailure(message)
        return getDigitStrings.values
    }
}
