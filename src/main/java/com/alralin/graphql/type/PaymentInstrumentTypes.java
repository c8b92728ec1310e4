/*
 * Lists the payment instrument kinds, each tied to the raw string used in GraphQL data, and maps a
 * raw string back to its constant without throwing on an unknown value.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Different payment Instrument types supported.
 * */
public enum PaymentInstrumentTypes {
  CARD("CARD"),
  NETBANKING("NETBANKING"),
  UPI("UPI"),
  WALLET("WALLET"),
  BNPL("BNPL"),
  /**
   * This is also the fallback for unrecognised raw values, so code that switches on these
   * constants must expect it alongside the real kinds.
   */
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  PaymentInstrumentTypes(String rawValue) {
    this.rawValue = rawValue;
  }

  public final String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    // Falls back to UNKNOWN__ when no constant has the given raw value.
    public static final PaymentInstrumentTypes safeValueOf(String rawValue) {
        PaymentInstrumentTypes paymentInstrumentTypes;
        Intrinsics.checkNotNullParameter(rawValue, "rawValue");
        PaymentInstrumentTypes[] values = PaymentInstrumentTypes.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                paymentInstrumentTypes = null;
                break;
            }
            paymentInstrumentTypes = values[i];
            // Matching is an exact, case-sensitive string comparison. "UPI" returns UPI, while
            // "upi" matches nothing, so the loop ends with null and the method returns UNKNOWN__.
            if (Intrinsics.areEqual(paymentInstrumentTypes.getRawValue(), rawValue)) {
                break;
            }
            i++;
        }
        return paymentInstrumentTypes == null ? PaymentInstrumentTypes.UNKNOWN__ : paymentInstrumentTypes;
    }

    public Companion(DefaultConstructorMarker defaultMarker) {
        this();
    }
  }
}
