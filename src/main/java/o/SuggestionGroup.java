package o;

import java.util.List;

import common.ProfileRecommendationItemVM;

/**
 * One page of recommended profiles as o/SuggestionGroups maps it from the recommended-users answer
 * (written from its callers, that mapper and the chat list's recommended-profile presenter): the
 * profiles, the answer's index list and the total count of recommendations.
 */
public final class SuggestionGroup {
    private final List<ProfileRecommendationItemVM> profiles;
    private final List<Integer> index;
    private final int total;

    public SuggestionGroup(List<ProfileRecommendationItemVM> profiles, List<Integer> index, int total) {
        this.profiles = profiles;
        this.index = index;
        this.total = total;
    }

    public List<ProfileRecommendationItemVM> getProfiles() { return profiles; }
    public List<Integer> getIndex() { return index; }
    public int getTotal() { return total; }
}
