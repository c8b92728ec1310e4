package com.alralin.commons.upi

/** Whether VPA collect is enabled, with its health. */
data class UpiCollectAvailability(
    val isInstrumentEnabled: Boolean = false,
    val health: UpiAppHealth? = null
)
