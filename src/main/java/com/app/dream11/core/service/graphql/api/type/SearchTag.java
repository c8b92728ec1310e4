/*
 * Represents a GraphQL enum whose only real value is GIF, with UNKNOWN__ taking anything else.
 * Constants carry their raw strings, getRawValue exposes them, and the companion's safeValueOf
 * converts a string by scanning the constants.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum SearchTag implements EnumValue {
    GIF("GIF"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Each constant is built once, when the class loads, with its literal, so rawValue never
     * changes afterwards.
     */
    SearchTag(String rawValue) {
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
        public static final SearchTag safeValueOf(String rawValue) {
            SearchTag searchTag;
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            SearchTag[] values = SearchTag.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    SearchTag candidate = values[i];
                    if (Intrinsics.areEqual(candidate.getRawValue(), rawValue)) {
                        searchTag = candidate;
                        break;
                    }
                    i++;
                } else {
                    searchTag = null;
                    break;
                }
            }
            return searchTag != null ? searchTag : SearchTag.UNKNOWN__;
        }

        /**
         * The marker argument is ignored; this constructor only forwards to the private one, which
         * lets the static Companion field be created with null.
         */
        public Companion(DefaultConstructorMarker encapsulatedDefaultConstructorMarker) {
            this();
        }
    }
}
