package o

import android.app.Activity
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails

/** Linking a wallet account from WalletActivity's LINK_ACCOUNT flow. */
object WalletLinking {
    interface Linker {
        fun start(activity: Activity, linkWalletListener: ResponseListener<WalletDetails>)

        fun dispose()
    }
}
