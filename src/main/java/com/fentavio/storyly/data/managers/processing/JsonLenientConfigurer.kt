package com.fentavio.storyly.data.managers.processing

import kotlin.Unit
import kotlin.Function1
import kotlinx.serialization.json.JsonBuilder

object JsonLenientConfigurer : Function1<JsonBuilder, Unit> {
    override fun invoke(builder: JsonBuilder): Unit {
        // Same effect as the other configurers: only ignoreUnknownKeys is set.
        builder.ignoreUnknownKeys = true
        return Unit
    }
}
