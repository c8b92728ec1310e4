package o

import com.alralin.commons.upi.UpiApp

/** Told which UPI app row of o/UpiAppAdapter was tapped. */
fun interface OnUpiAppClickListener {
    fun onAppClick(appInfo: UpiApp)
}
