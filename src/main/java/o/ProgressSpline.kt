/*
 * Bundles operation handles plus a details fetch; order, link and verify may be null, while pay,
 * auto-debit, unlink and auth are required.
 */
package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails

interface ProgressSpline : SplineBase {
  val orderOperation: OrderSpline?
  val linkOperation: LinkSpline?
  val payOperation: PaySpline
  val autoDebitOperation: AutoDebitSpline
  val unlinkOperation: UnlinkSpline
  val authOperation: AuthSpline
  fun fetchDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>)
  val verifyOperation: VerifySpline?
}
