package com.alralin.commons.cards

import com.alralin.commons.HealthStatus
import java.io.Serializable

/** Health of a card or BIN as the server reports it. */
class InstrumentHealth(
    @get:JvmName("healthStatus") val healthStatus: HealthStatus,
    val message: String?,
    val disablePayment: Boolean,
    val iconUrl: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val shouldBlockOnDownHealth: Boolean
) : Serializable {
    fun getHealthStatus(): HealthStatus = healthStatus
}
