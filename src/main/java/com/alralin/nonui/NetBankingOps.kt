package com.alralin.nonui

import android.app.Activity
import com.alralin.commons.ResponseListener
import com.alralin.netbanking.NetBankingWebViewActivity
import shared.NetBankingRepository

/**
 * The SDK's net-banking entry point (AlraLin.getNetBanking()).
 */
object NetBankingOps {

    /** Creates the bank order; the listener gets the bank page URL. */
    fun createOrder(base64Request: String, checksum: String, bankCode: String, listener: ResponseListener<String>) {
        NetBankingRepository.fetchNetBankingConfig(base64Request, checksum, bankCode, listener)
    }

    /** Opens the bank's pages; the outcome comes back as the activity result under requestCode. */
    fun payWithBank(activity: Activity, base64Request: String, checksum: String, bankCode: String, requestCode: Int) {
        activity.startActivityForResult(
            NetBankingWebViewActivity.newIntent(activity, base64Request, checksum, bankCode),
            requestCode
        )
    }
}
