/*
 * Forwards pay-later requests to the AlraLin SDK. Eligibility, auto-debit and unlink go through
 * AlraLin.getPayLater() and report back through the listener they are given. Starting pay-later
 * instead opens PayLaterActivity and returns its outcome as an activity result. The request string
 * and checksum pass through unchanged; nothing here builds or checks them.
 */
package common

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.nonui.AlraLin
import com.alralin.ui.paylater.PayLaterActivity

/**
 * Static entry points over AlraLin pay-later calls. Each takes a base64 request with its
 * checksum.
 */
object PayLaterHelper {

    @JvmStatic
    fun checkEligibility(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PayLaterAvailbilityDetails>,
        payLaterEnum: PayLaterEnum
    ) {
        AlraLin.getPayLater().getEligibility(base64Request, checksum, listener)
    }

    @JvmStatic
    fun startPayLater(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        selectedLinkIds: ArrayList<String>?,
        payLaterOption: PayLaterEnum
    ) {
        // No listener is used here: the result comes back in the calling activity's
        // onActivityResult under requestCode.
        activity.startActivityForResult(
            PayLaterActivity.createIntent(
                activity,
                base64Request,
                checksum,
                selectedLinkIds
            ),
            requestCode
        )
    }

    @JvmStatic
    fun autoDebit(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PaymentResult>,
        selectedLinkIds: List<String>? = null,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {
        // selectedLinkIds may be null and is handed to the SDK as is.
        AlraLin.getPayLater().autoDebit(base64Request, checksum, selectedLinkIds, listener)
    }

    @JvmStatic
    fun unlink(
        base64Request: String,
        checksum: String,
        isDeLinkedListener: ResponseListener<Boolean>,
        payLaterEnum: PayLaterEnum
    ) {
        AlraLin.getPayLater().unLink(base64Request, checksum, isDeLinkedListener, payLaterEnum)
    }
}
