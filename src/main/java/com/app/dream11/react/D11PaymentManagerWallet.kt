package com.app.dream11.react

import android.app.Activity
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.KycInfo
import common.WalletActions

/**
 * The part of D11PaymentManager (the pieces D11PaymentManager.kt and D11PaymentManager.2.kt, not
 * built yet) that the RN module's createDpayWalletAccount action calls: as in .2.kt,
 * withdrawToDreamXWallet opens the payments SDK's wallet onboarding (request code 9898) through
 * its payment service's withdrawToDreamXWallet, which is common/WalletActions.onboard (same
 * arguments). The object of the pieces replaces this file once they build (common.PaymentService
 * and its two implementations are missing).
 */
object D11PaymentManager {
  fun withdrawToDreamXWallet(
    activity: Activity,
    base64: String,
    checkSum: String,
    firstName: String,
    lastName: String,
    dob: String,
    pan: String,
    isKycVerified: Boolean,
    amount: Double?
  ) {
    WalletActions.onboard(
      activity,
      9898,
      base64,
      checkSum,
      DreamXWalletInfo(KycInfo(pan, firstName, lastName, dob), isKycVerified, amount)
    )
  }
}
