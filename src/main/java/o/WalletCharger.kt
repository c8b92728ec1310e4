package o

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener

/** A wallet's charge step, run by WalletActivity in its CHARGE flow: Loading, then the PaymentResult. */
interface WalletCharger {
    fun start(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>)

    fun dispose()
}
