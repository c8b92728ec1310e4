package o

import com.alralin.commons.AvailabilityCode

/** What the PhonePe availability checks found. */
data class AvailabilityData(val isAvailable: Boolean, val availabilityCode: AvailabilityCode)
