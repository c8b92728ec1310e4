/*
 * Wraps a GraphQL enum with a single real value, FEED, plus the UNKNOWN__ catch-all. getRawValue
 * reports the raw string kept by each constant, and safeValueOf matches against those strings when
 * it turns text back into a constant.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum ScreenEnum implements EnumValue {
    FEED("FEED"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    ScreenEnum(String rawValue) {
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
        public static final ScreenEnum safeValueOf(String rawValue) {
            ScreenEnum screenEnum;
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            // values() returns a fresh array on each call, so the loop walks its own copy of both
            // constants in declaration order.
            ScreenEnum[] values = ScreenEnum.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    ScreenEnum candidate = values[i];
                    if (Intrinsics.areEqual(candidate.getRawValue(), rawValue)) {
                        screenEnum = candidate;
                        break;
                    }
                    i++;
                } else {
                    screenEnum = null;
                    break;
                }
            }
            // Passing "UNKNOWN__" itself also ends here through a real match, so the caller gets
            // the same result as for an unmatched string.
            return screenEnum != null ? screenEnum : ScreenEnum.UNKNOWN__;
        }

        public Companion(DefaultConstructorMarker encapsulatedDefaultConstructorMarker) {
            this();
        }
    }
}
