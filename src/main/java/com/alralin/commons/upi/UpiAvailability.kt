package com.alralin.commons.upi

import com.alralin.commons.AvailabilityCode

/** Whether a UPI flow can be offered, and why not. */
data class UpiAvailability(
    val upi: UPI,
    val available: Boolean,
    val availabilityCode: AvailabilityCode
) {
    val shouldShow: Boolean
        get() = available
}
