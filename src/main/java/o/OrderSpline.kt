/*
 * Declares fetching orders of one WalletOrderType, reporting a PaymentResult to the listener.
 */
package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletOrderType

interface OrderSpline : SplineBase {
  fun fetchOrders(orderType: WalletOrderType, listener: ResponseListener<PaymentResult>)
}
