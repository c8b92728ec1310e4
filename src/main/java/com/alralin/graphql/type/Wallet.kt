package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Schema enum Wallet, as Apollo 2 codegen writes it: the constants the app names, plus UNKNOWN__
 * for any value the server sends that this build does not know.
 */
enum class Wallet(
  override val rawValue: String
) : EnumValue {
  PAYTM("PAYTM"),

  MOBIKWIK("MOBIKWIK"),

  AMAZONPAY("AMAZONPAY"),

  /** The SDK's PhonePe wallet as requests name it (o/WalletMapper.toRemoteWallet). */
  PHONEPE_WALLET("PHONEPE_WALLET"),

  /** The SDK's in-house wallet as requests name it (o/WalletMapper.toRemoteWallet). */
  ALRALIN_WALLET("ALRALIN_WALLET"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): Wallet = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
