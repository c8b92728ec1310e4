/*
 * Models a two-value GraphQL size enum, BIG and SMALL, plus UNKNOWN__. safeValueOf maps raw
 * strings to constants and falls back for anything it does not know, while getRawValue gives the
 * string back.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Size implements EnumValue {
    BIG("BIG"),
    SMALL("SMALL"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    Size(String rawValue) {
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
        public static final Size safeValueOf(String rawValue) {
            Size size;
            // Null input is rejected by throwing, so the fallback covers only unmatched non-null
            // strings such as "MEDIUM".
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Size[] values = Size.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    Size candidate = values[i];
                    // The match is on the raw string, not the constant name: "SMALL" stops at
                    // index 1, while "small" scans all three and returns UNKNOWN__.
                    if (Intrinsics.areEqual(candidate.getRawValue(), rawValue)) {
                        size = candidate;
                        break;
                    }
                    i++;
                } else {
                    size = null;
                    break;
                }
            }
            return size != null ? size : Size.UNKNOWN__;
        }

        public Companion(DefaultConstructorMarker encapsulatedDefaultConstructorMarker) {
            this();
        }
    }
}
