package o

import com.alralin.commons.wallets.Wallet

/** Amazon Pay: wallet details; its link, charge and unlink flows (Amazon Pay SDK) are not built yet. */
class AmazonPayOperations(
    private val base64Request: String,
    private val checksum: String,
    private val offerTags: ArrayList<String>?,
    private val walletBalance: Double?
) : WalletOperations(Wallet.AMAZONPAY)
