/*
 * Null-only guard: validate throws when the profile is null and inspects nothing else.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import common.ProfileRecommendationItemVM;

public final class RecommendedProfileValidator {
    public static void validate(ProfileRecommendationItemVM recommendedProfile) {
        Intrinsics.checkNotNull(recommendedProfile, "recommendedProfile");
    }
}
