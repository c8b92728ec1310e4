package com.fentavio.storyly.data.managers.processing

import kotlin.Unit as getDigitStrings
import kotlin.Function1
import kotlinx.serialization.json.JsonBuilder as onFailed

object JsonLenientConfigurer : Function1<onFailed, getDigitStrings> {
    override fun invoke(builder: onFailed): getDigitStrings {
        // Same effect as the other configurers: only ignoreUnknownKeys is set.
        builder.ignoreUnknownKeys = true
        return getDigitStrings
    }
}
