package payments

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult

/** A wallet's unlink step (written from payments/MobikwikUnlink.kt). */
interface UnlinkFlow {
    fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>)

    fun dispose()
}
