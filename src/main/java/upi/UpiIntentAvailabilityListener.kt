/*
 * Turns a Boolean "is the app on the device" result into a UPI_INTENT UpiAvailability for the
 * wrapped listener. A true result maps to available with SUCCESS. A false result and any Error
 * both map to unavailable with APP_NOT_INSTALLED, and both are sent as Response.Complete. The
 * wrapped listener therefore never receives an error from this path, and Loading is dropped
 * without a callback.
 */
package upi

import com.alralin.commons.AvailabilityCode
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability

class UpiIntentAvailabilityListener(
    private val listener: ResponseListener<UpiAvailability>
) : ResponseListener<Boolean> {
    override fun onEvent(response: Response<Boolean>) {
        when (response) {
            is Response.Complete -> {
                if (response.data as Boolean) {
                    val availability = UpiAvailability(
                        UPI.UPI_INTENT,
                        available = true,
                        availabilityCode = AvailabilityCode.SUCCESS
                    )
                    listener.onEvent(Response.Complete(availability))
                } else {
                    val availability = UpiAvailability(
                        UPI.UPI_INTENT,
                        available = false,
                        availabilityCode = AvailabilityCode.APP_NOT_INSTALLED
                    )
                    listener.onEvent(Response.Complete(availability))
                }
            }
            is Response.Error -> {
                // A failed device lookup gets the same result as a missing app, so callers cannot
                // tell the two apart.
                val availability = UpiAvailability(
                    UPI.UPI_INTENT,
                    available = false,
                    availabilityCode = AvailabilityCode.APP_NOT_INSTALLED
                )
                listener.onEvent(Response.Complete(availability))
            }
            Response.Loading -> Unit
        }
    }

}
