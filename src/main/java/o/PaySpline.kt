/*
 * Declares one pay call taking an Activity and reporting a PaymentResult.
 */
package o

import android.app.Activity

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener

interface PaySpline : SplineBase {
  fun pay(activity: Activity, listener: ResponseListener<PaymentResult>)
}
