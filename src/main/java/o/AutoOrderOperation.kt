package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletOrderType

/** Places a wallet order of the given type (WalletLauncher.autoOrder). */
interface AutoOrderOperation {
    fun autoOrder(orderType: WalletOrderType, autoOrderListener: ResponseListener<PaymentResult>)

    fun dispose()
}
