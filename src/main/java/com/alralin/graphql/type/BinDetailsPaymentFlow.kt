package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Schema enum BinDetailsPaymentFlow, as Apollo 2 codegen writes it: the constants the app names, plus UNKNOWN__
 * for any value the server sends that this build does not know.
 */
enum class BinDetailsPaymentFlow(
  override val rawValue: String
) : EnumValue {
  NORMAL("NORMAL"),

  MANAGE_PAYMENTS("MANAGE_PAYMENTS"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): BinDetailsPaymentFlow = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
