package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BNPL {
  LAZYPAY("LAZYPAY"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion(null);

  private final String rawValue;

  BNPL(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * A string representation of enum. This value maps to GraphQL enum value.
   */
  public final String getRawValue() {
    return rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
