package com.alralin.nonui

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import o.WalletLauncher

/**
 * The SDK's wallet entry point (AlraLin.getWallet()): each call hands its arguments to
 * WalletLauncher in the order it takes them.
 */
object WalletOps {

    fun link(activity: Activity, requestCode: Int, base64Request: String, checksum: String, wallet: Wallet) {
        WalletLauncher.INSTANCE.linkAccount(activity, requestCode, wallet, base64Request, checksum)
    }

    fun unlink(base64Request: String, checksum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>) {
        WalletLauncher.INSTANCE.unlinkWallet(wallet, base64Request, checksum, listener)
    }

    /** balance is the wallet's balance: auto debit when it covers the order, else the charge screen. */
    fun payOrAutoDebit(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        balance: Double,
        options: List<String>?,
        listener: ResponseListener<PaymentResult>
    ) {
        WalletLauncher.INSTANCE.autoDebit(wallet, activity, requestCode, base64Request, checksum, options, balance, listener)
    }

    fun pay(activity: Activity, requestCode: Int, base64Request: String, checksum: String, wallet: Wallet, options: List<String>?) {
        WalletLauncher.charge(activity, requestCode, null, wallet, base64Request, checksum, options, null)
    }

    /** Places a wallet order (a new in-house wallet's first credit): Loading, then its PaymentResult. */
    fun autoOrder(base64Request: String, checksum: String, wallet: Wallet, orderType: WalletOrderType, listener: ResponseListener<PaymentResult>) {
        WalletLauncher.INSTANCE.autoOrder(null, null, base64Request, checksum, wallet, orderType, listener)
    }

    fun fetchWalletDetails(base64Request: String, checksum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>) {
        WalletLauncher.INSTANCE.validateWallet(base64Request, checksum, wallet, listener)
    }

    fun sendOtp(
        mobileNumber: String,
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        listener: ResponseListener<SendOtpResult>,
        resend: Boolean = false
    ) {
        WalletLauncher.INSTANCE.sendOtp(wallet, mobileNumber, base64Request, checksum, resend, listener)
    }

    fun verifyOtp(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        otp: String,
        validateToken: String,
        listener: ResponseListener<WalletDetails>
    ) {
        WalletLauncher.INSTANCE.verifyOtp(wallet, otp, validateToken, base64Request, checksum, listener)
    }

    /** Verifies the OTP with the KYC details, which creates the in-house wallet. */
    fun verifyOtpWithKyc(
        base64Request: String,
        checksum: String,
        otp: String,
        validateToken: String,
        dreamXWalletInfo: DreamXWalletInfo,
        listener: ResponseListener<WalletDetails>
    ) {
        WalletLauncher.INSTANCE.verifyOtpWithKyc(Wallet.ALRALIN, otp, validateToken, base64Request, checksum, dreamXWalletInfo, listener)
    }
}
