/*
 * Used by sendOtp's doOnSubscribe; accept ignores its argument and calls onSendOtp, which emits
 * Loading and tracks the submission.
 */
package payments

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.SendOtpResult
import io.reactivex.functions.Consumer

class MobikwikSendOtpOnSubscribe(val listener: ResponseListener<SendOtpResult>, val otp: MobikwikOtp, val isResend: Boolean) : Consumer<Any> {

    override fun accept(t: Any) {
        MobikwikOtp.onSendOtp(listener, otp, isResend)
    }

}
