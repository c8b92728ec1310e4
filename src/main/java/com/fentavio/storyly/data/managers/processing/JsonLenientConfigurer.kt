package com.fentavio.storyly.data.managers.processing

import kotlin.Unit
import kotlin.Function1
import kotlinx.serialization.json.JsonBuilder as onFailed

object JsonLenientConfigurer : Function1<onFailed, Unit> {
    override fun invoke(builder: onFailed): Unit {
        // Same effect as the other configurers: only ignoreUnknownKeys is set.
        builder.ignoreUnknownKeys = true
        return Unit
    }
}
