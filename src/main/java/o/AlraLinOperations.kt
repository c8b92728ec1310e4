package o

import android.app.Activity
import com.alralin.commons.wallets.Wallet

/** The in-house wallet: wallet details; its web checkout (chargeUrl) is not built yet. */
class AlraLinOperations(
    private val activity: Activity?,
    private val requestCode: Int?,
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val chargeUrl: String?,
    private val walletBalance: Double?
) : WalletOperations(Wallet.ALRALIN)
