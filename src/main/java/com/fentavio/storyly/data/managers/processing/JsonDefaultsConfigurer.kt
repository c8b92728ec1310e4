package com.fentavio.storyly.data.managers.processing

import kotlin.Unit
import kotlin.Function1
import kotlinx.serialization.json.JsonBuilder as onFailed

object JsonDefaultsConfigurer : Function1<onFailed, Unit> {
    /**
     * Only sets ignoreUnknownKeys on the given builder and configures nothing else.
     */
    override fun invoke(builder: onFailed): Unit {
        builder.ignoreUnknownKeys = true
        return Unit
    }
}
