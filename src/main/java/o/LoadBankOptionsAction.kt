/*
 * Wraps a bank-option order request as a () -> Unit: each invoke calls initBank(), then
 * NetBankingPayments.createOrder with the stored arguments.
 */
package o

import com.alralin.commons.ResponseListener

internal class LoadBankOptionsAction(
    private val base64: String,
    private val checkSum: String,
    private val bankOption: String,
    private val listener: ResponseListener<String>,
) : () -> Unit {

    override fun invoke() {
        initBank()
        NetBankingPayments.createOrder(base64, checkSum, bankOption, listener)
    }
}
