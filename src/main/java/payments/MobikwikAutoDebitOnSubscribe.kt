/*
 * Used by autoDebit's doOnSubscribe; accept ignores its argument and calls runAutoDebit, which
 * emits Loading and the start event.
 */
package payments

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import io.reactivex.functions.Consumer

class MobikwikAutoDebitOnSubscribe(val listener: ResponseListener<PaymentResult>, val autoDebit: MobikwikAutoDebit) : Consumer<Any> {

    override fun accept(t: Any) {
        MobikwikAutoDebit.runAutoDebit(listener, autoDebit)
    }

}
