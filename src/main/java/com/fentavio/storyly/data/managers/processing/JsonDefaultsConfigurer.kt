package com.fentavio.storyly.data.managers.processing

import kotlin.Unit
import kotlin.Function1
import kotlinx.serialization.json.JsonBuilder

object JsonDefaultsConfigurer : Function1<JsonBuilder, Unit> {
    /**
     * Only sets ignoreUnknownKeys on the given builder and configures nothing else.
     */
    override fun invoke(builder: JsonBuilder): Unit {
        builder.ignoreUnknownKeys = true
        return Unit
    }
}
