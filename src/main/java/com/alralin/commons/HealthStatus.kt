package com.alralin.commons

/** Health of a payment instrument; rank orders instruments (healthy first). */
enum class HealthStatus(val rank: Int) {
    UP(0),
    DEGRADED(1),
    DOWN(2);

    companion object {
        /** Disabled payment is DOWN; a health message on an enabled instrument is DEGRADED. */
        @JvmStatic
        fun getObject(disablePayment: Boolean, message: String?): HealthStatus = when {
            disablePayment -> DOWN
            !message.isNullOrEmpty() -> DEGRADED
            else -> UP
        }
    }
}
