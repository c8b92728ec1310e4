/*
 * Declares a single auto-debit call that reports its PaymentResult through a listener.
 */
package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener

interface AutoDebitSpline : SplineBase {
  fun autoDebit(listener: ResponseListener<PaymentResult>)
}
