/*
 * Declares two auth overloads: request plus checksum reporting WalletDetails, and mobile number
 * plus resend flag reporting a SendOtpResult.
 */
package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.WalletDetails

interface AuthSpline : SplineBase {
  fun auth(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>)
  fun auth(mobile: String, resend: Boolean, listener: ResponseListener<SendOtpResult>)
}
