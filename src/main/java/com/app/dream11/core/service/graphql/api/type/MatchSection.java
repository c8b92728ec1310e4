/*
 * Maps the three raw strings of a GraphQL enum to Java constants and back. Each constant stores
 * its raw string and getRawValue returns it. Companion.safeValueOf turns an incoming string into a
 * constant, so unrecognised input lands on UNKNOWN__ instead of failing.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum MatchSection implements EnumValue {
    ONBOARDING("ONBOARDING"),
    FORYOU("FORYOU"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    /**
     * Exact string this constant stands for; here each raw value equals the constant's own name.
     */
    private final String rawValue;

    MatchSection(String rawValue) {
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
        public static final MatchSection safeValueOf(String rawValue) {
            MatchSection matchSection;
            // A null argument throws here, before the scan, so only non-null strings can reach the
            // fallback.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            MatchSection[] values = MatchSection.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    MatchSection candidate = values[i];
                    // The match is exact and case-sensitive: "FORYOU" finds FORYOU, while "ForYou"
                    // matches nothing, leaves matchSection null and ends as UNKNOWN__.
                    if (Intrinsics.areEqual(candidate.getRawValue(), rawValue)) {
                        matchSection = candidate;
                        break;
                    }
                    i++;
                } else {
                    matchSection = null;
                    break;
                }
            }
            return matchSection != null ? matchSection : MatchSection.UNKNOWN__;
        }

        public Companion(DefaultConstructorMarker encapsulatedDefaultConstructorMarker) {
            this();
        }
    }
}
