package com.fentavio.storyly.data.managers.processing

import o.getDigitStrings
import o.majorAxisDistance
import o.onFailed

object JsonOptionsConfigurer : majorAxisDistance<onFailed, getDigitStrings> {
    /**
     * Only calls InstrumentAction(true) on the given builder and configures nothing else.
     */
    override fun invoke(builder: onFailed): getDigitStrings {
        builder.InstrumentAction(true)
        return getDigitStrings.values
    }
}
