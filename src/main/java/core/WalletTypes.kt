package core

import com.alralin.commons.wallets.Wallet

/** A PhonePe wallet can take a payment when it can debit or top up; the others always can. */
fun Wallet.isTransactionPossible(debitPossible: Boolean, topupPossible: Boolean): Boolean =
    if (this == Wallet.PHONEPE) debitPossible || topupPossible else true

/**
 * The service's streams typed as the repository returns them: RxJava never emits null (a null
 * reply ends the stream with an error in the service's map), so every item is non-null.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> io.reactivex.Observable<T?>.nonNull(): io.reactivex.Observable<T> = this as io.reactivex.Observable<T>
