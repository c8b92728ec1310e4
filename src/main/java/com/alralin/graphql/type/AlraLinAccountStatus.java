/*
 * Maps account status strings between GraphQL and enum constants. Each constant keeps its raw
 * string, and the companion's safeValueOf turns a string back into a constant, returning UNKNOWN__
 * when no raw value matches.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum AlraLinAccountStatus {
  INITIATED("INITIATED"),
  ACTIVE("ACTIVE"),
  DEACTIVATED("DEACTIVATED"),
  PENDING("PENDING"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion(null);

  private final String rawValue;

  AlraLinAccountStatus(String rawValue) {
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

    public static final AlraLinAccountStatus safeValueOf(String rawValue) {
      // A null rawValue is rejected here, before the scan.
      Intrinsics.checkParameterIsNotNull(rawValue, "rawValue");
      AlraLinAccountStatus[] valuesList = AlraLinAccountStatus.values();
      int length = valuesList.length;
      // Scans the constants in declaration order using an exact, case-sensitive match, so "ACTIVE"
      // returns ACTIVE while "active" falls through to UNKNOWN__.
      for (int i = 0; i < length; i++) {
        AlraLinAccountStatus status = valuesList[i];
        if (Intrinsics.areEqual(status.getRawValue(), rawValue)) {
          return status;
        }
      }
      return AlraLinAccountStatus.UNKNOWN__;
    }

    public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
