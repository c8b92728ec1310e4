package core

import com.alralin.commons.wallets.KycInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.OrderTypeEnum
import com.apollographql.apollo.api.Input

/** The SDK's wallet types as the payments GraphQL schema names them (for WalletRepository). */
fun Wallet.asGraphQLWallet(): com.alralin.graphql.type.Wallet = com.alralin.graphql.type.Wallet.valueOf(name)

fun WalletOrderType.asOrderTypeEnum(): OrderTypeEnum = OrderTypeEnum.valueOf(name)

/** KYC details as the schema's KYCInfo input; no location is sent. */
fun KycInfo.asGraphQLKycInfo(): KYCInfo =
    KYCInfo(Input.absent(), Input.absent(), firstName, lastName, dateOfBirth, pan)

/** A PhonePe wallet can take a payment when it can debit or top up; the others always can. */
fun Wallet.isTransactionPossible(debitPossible: Boolean, topupPossible: Boolean): Boolean =
    if (this == Wallet.PHONEPE) debitPossible || topupPossible else true

/**
 * The service's streams typed as the repository returns them: RxJava never emits null (a null
 * reply ends the stream with an error in the service's map), so every item is non-null.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> io.reactivex.Observable<T?>.nonNull(): io.reactivex.Observable<T> = this as io.reactivex.Observable<T>
