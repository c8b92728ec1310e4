package com.fentavio.storyly.data.managers.processing

import kotlin.Unit as getDigitStrings
import kotlin.Function1
import kotlinx.serialization.json.JsonBuilder as onFailed

object JsonDefaultsConfigurer : Function1<onFailed, getDigitStrings> {
    /**
     * Only sets ignoreUnknownKeys on the given builder and configures nothing else.
     */
    override fun invoke(builder: onFailed): getDigitStrings {
        builder.ignoreUnknownKeys = true
        return getDigitStrings
    }
}
