package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Schema enum CardCategory, as Apollo 2 codegen writes it: the constants the app names, plus UNKNOWN__
 * for any value the server sends that this build does not know.
 */
enum class CardCategory(
  override val rawValue: String
) : EnumValue {
  CREDIT("CREDIT"),

  DEBIT("DEBIT"),

  PREPAID("PREPAID"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): CardCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
