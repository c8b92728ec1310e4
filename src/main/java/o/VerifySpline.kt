/*
 * Declares verification from a request string, checksum and DreamXWalletInfo, reporting
 * WalletDetails to a listener.
 */
package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails

interface VerifySpline : SplineBase {
  fun verify(base64Request: String, checksum: String, walletInfo: DreamXWalletInfo,
    listener: ResponseListener<WalletDetails>)
}
