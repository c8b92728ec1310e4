/*
 * Declares one link call taking an Activity and reporting WalletDetails.
 */
package o

import android.app.Activity

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails

interface LinkSpline : SplineBase {
  fun link(activity: Activity, listener: ResponseListener<WalletDetails>)
}
