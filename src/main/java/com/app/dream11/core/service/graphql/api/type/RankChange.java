/*
 * Defines the four rank-change values of a GraphQL enum, each carrying its raw string.
 * Companion.safeValueOf turns a received string into a constant by scanning the constants in
 * declaration order, and defaults to UNKNOWN__.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum RankChange implements EnumValue {
    INC("INC"),
    DEC("DEC"),
    NONE("NONE"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Single shared instance, built through the marker constructor with null, so callers reach
     * safeValueOf as RankChange.Companion.
     */
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    RankChange(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override // o.GraphQLEnum
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        // Falls back to UNKNOWN__ when no constant has the given raw value.
        public static final RankChange safeValueOf(String rawValue) {
            RankChange rankChange;
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            RankChange[] values = RankChange.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    RankChange candidate = values[i];
                    // Intrinsics.areEqual compares the two strings null-safely with equals; "DEC"
                    // stops the scan at index 1, while "dec" runs through all four entries and
                    // yields UNKNOWN__.
                    if (Intrinsics.areEqual(candidate.getRawValue(), rawValue)) {
                        rankChange = candidate;
                        break;
                    }
                    i++;
                } else {
                    rankChange = null;
                    break;
                }
            }
            return rankChange != null ? rankChange : RankChange.UNKNOWN__;
        }

        public Companion(DefaultConstructorMarker encapsulatedDefaultConstructorMarker) {
            this();
        }
    }
}
