/*
 * Maps a GraphQL status enum to constants whose raw strings differ from their names; for example,
 * BLOCKANDEXIT carries "BlockAndExit". safeValueOf converts incoming text by comparing it against
 * those raw strings and yields UNKNOWN__ when none match.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum StatusType implements EnumValue {
    /**
     * Raw values are mixed case and are matched exactly as written here; renaming a constant does
     * not change which string it matches.
     */
    BLOCKANDEXIT("BlockAndExit"),
    EXIT("Exit"),
    CONTINUE("Continue"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    StatusType(String rawValue) {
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
        public static final StatusType safeValueOf(String rawValue) {
            StatusType statusType;
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            StatusType[] values = StatusType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    StatusType candidate = values[i];
                    // Comparison uses the raw value, so "BlockAndExit" returns BLOCKANDEXIT, but
                    // "BLOCKANDEXIT" or "exit" falls through every constant to UNKNOWN__.
                    if (Intrinsics.areEqual(candidate.getRawValue(), rawValue)) {
                        statusType = candidate;
                        break;
                    }
                    i++;
                } else {
                    statusType = null;
                    break;
                }
            }
            return statusType != null ? statusType : StatusType.UNKNOWN__;
        }

        public Companion(DefaultConstructorMarker encapsulatedDefaultConstructorMarker) {
            this();
        }
    }
}
