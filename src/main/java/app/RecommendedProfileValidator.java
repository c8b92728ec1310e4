package app;

public final class RecommendedProfileValidator {
    /**
     * The only check made is that the profile itself is not null.
     */
    public static void validate(RecommendedProfile recommendedProfile) {
        ParameterChecks.checkNotNull(recommendedProfile, "recommendedProfile");
    }
}
