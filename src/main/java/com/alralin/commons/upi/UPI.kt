package com.alralin.commons.upi

/** The UPI flows UpiActivity runs. */
enum class UPI {
    GPAY,
    PHONEPE,
    UPI_INTENT,
    UPI_COLLECT,
    UPI_ERROR
}
