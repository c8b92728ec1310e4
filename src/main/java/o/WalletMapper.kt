/*
 * Converts app-side wallet, KYC and order-type values into the GraphQL types used by the API.
 */
package o

import com.alralin.commons.wallets.KycInfo
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.Wallet
import com.apollographql.apollo.api.Input

/**
 * Unlisted wallets fall through to UNKNOWN__ rather than failing.
 */
fun com.alralin.commons.wallets.Wallet.toRemoteWallet() =
    when (this) {
      com.alralin.commons.wallets.Wallet.AMAZONPAY -> Wallet.AMAZONPAY
      com.alralin.commons.wallets.Wallet.PAYTM -> Wallet.PAYTM
      com.alralin.commons.wallets.Wallet.MOBIKWIK -> Wallet.MOBIKWIK
      // PhonePe and AlraLin map to the _WALLET constants on the remote side.
      com.alralin.commons.wallets.Wallet.PHONEPE -> Wallet.PHONEPE_WALLET
      com.alralin.commons.wallets.Wallet.ALRALIN -> Wallet.ALRALIN_WALLET
      else -> Wallet.UNKNOWN__
    }

/**
 * The first two KYCInfo fields are always Input.absent, so they are left out of the request; the
 * name, birth date and PAN pass through unchanged.
 */
fun KycInfo.toKycInfo() =
    KYCInfo(
        Input.absent(), Input.absent(),
        firstName,
        lastName,
        dateOfBirth,
        pan
    )

/**
 * Same fallback: only CREDIT and DEBIT map directly.
 */
fun WalletOrderType.toOrderTypeEnum() =
    when (this) {
      WalletOrderType.CREDIT -> OrderTypeEnum.CREDIT
      WalletOrderType.DEBIT -> OrderTypeEnum.DEBIT
      else -> OrderTypeEnum.UNKNOWN__
    }
