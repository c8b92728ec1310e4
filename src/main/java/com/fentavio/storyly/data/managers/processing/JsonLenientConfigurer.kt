package com.fentavio.storyly.data.managers.processing

import o.getDigitStrings
import o.majorAxisDistance
import o.onFailed

object JsonLenientConfigurer : majorAxisDistance<onFailed, getDigitStrings> {
    override fun invoke(builder: onFailed): getDigitStrings {
        // Same effect as the other configurers: only InstrumentAction(true) is called.
        builder.InstrumentAction(true)
        return getDigitStrings.values
    }
}
