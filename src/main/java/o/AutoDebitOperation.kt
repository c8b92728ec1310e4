package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener

/** Debits a linked wallet without a checkout page (WalletLauncher.autoDebit). */
interface AutoDebitOperation {
    fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>)

    fun dispose()
}
