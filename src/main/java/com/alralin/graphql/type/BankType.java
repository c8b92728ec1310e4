/*
 * Converts bank type strings between GraphQL and enum constants. Each constant stores its raw
 * string, and the companion's safeValueOf looks a string up among the constants.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum BankType {
  POPULAR("POPULAR"),
  OTHERS("OTHERS"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion(null);

  private final String rawValue;

  BankType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * A string representation of enum. This value maps to GraphQL enum value.
   */
  public final String getRawValue() {
    return rawValue;
  }

  /**
   * Maps raw String value to enum instance.
   */
  public static final class Companion {
    private Companion() {
    }

    public static final BankType safeValueOf(String rawValue) {
      Intrinsics.checkParameterIsNotNull(rawValue, "rawValue");
      BankType[] valuesList = BankType.values();
      int length = valuesList.length;
      // Scans the constants linearly and returns the first exact, case-sensitive match; the raw
      // values are distinct, so at most one constant can match.
      for (int i = 0; i < length; i++) {
        BankType type = valuesList[i];
        if (Intrinsics.areEqual(type.getRawValue(), rawValue)) {
          return type;
        }
      }
      // Any unlisted string, such as "others" in lower case, falls back to UNKNOWN__ instead of
      // throwing.
      return BankType.UNKNOWN__;
    }

    public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
