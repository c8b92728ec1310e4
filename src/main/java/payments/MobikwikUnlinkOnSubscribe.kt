/*
 * Used by unlinkWallet's doOnSubscribe; accept ignores its argument and calls beginUnlink, which
 * emits Loading and WalletDelinkStart.
 */
package payments

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult
import io.reactivex.functions.Consumer

class MobikwikUnlinkOnSubscribe(val listener: ResponseListener<UnlinkResult>, val unlink: MobikwikUnlink) : Consumer<Any> {

    override fun accept(t: Any) {
        MobikwikUnlink.beginUnlink(listener, unlink)
    }

}
