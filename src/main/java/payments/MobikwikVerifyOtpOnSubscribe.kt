/*
 * Used by verifyOtp's doOnSubscribe; accept ignores its argument and calls onVerifyOtp, which
 * emits Loading and WalletOTPSubmitted.
 */
package payments

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.functions.Consumer

class MobikwikVerifyOtpOnSubscribe(val listener: ResponseListener<WalletDetails>, val otp: MobikwikOtp) : Consumer<Any> {

    override fun accept(t: Any) {
        MobikwikOtp.onVerifyOtp(listener, otp)
    }

}
