/*
 * Stand-in for the Paytm All-in-One SDK's order (the SDK is not served; the app names it
 * o.PaytmOrderParams): what the gateway's Paytm order gives the checkout.
 */
package o

class PaytmOrderParams(
    val orderId: String,
    val mid: String,
    val txnToken: String,
    val txnAmount: String,
    val callbackUrl: String
)
