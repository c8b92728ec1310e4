package com.app.dream11.react

import android.app.Activity
import android.util.Log

/**
 * The part of D11PaymentManager (the pieces D11PaymentManager.kt and D11PaymentManager.2.kt, not
 * built yet) that the RN module's createDpayWalletAccount action calls. In .2.kt,
 * withdrawToDreamXWallet opens the payments SDK's wallet onboarding (request code 9898); that
 * screen (com/alralin/ui/onboarding, through common/WalletActions.onboard) is not built yet, so
 * nothing opens and the request is logged. The object of the pieces replaces this file once they build.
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
    Log.w("D11PaymentManager", "Wallet onboarding is not in this build: withdraw to wallet not started")
  }
}
