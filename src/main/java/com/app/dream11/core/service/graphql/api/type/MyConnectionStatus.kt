package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue
import kotlin.String

/**
 * Schema enum MyConnectionStatus, as Apollo 2 codegen writes it: the constants the app names, plus UNKNOWN__
 * for any value the server sends that this build does not know.
 */
enum class MyConnectionStatus(
  override val rawValue: String
) : EnumValue {
  NONE("NONE"),

  FOLLOW("FOLLOW"),

  FOLLOWING("FOLLOWING"),

  BOTH("BOTH"),

  BLOCK("BLOCK"),

  BLOCKED_BY("BLOCKED_BY"),

  NOT_CONNECTED("NOT_CONNECTED"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): MyConnectionStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
