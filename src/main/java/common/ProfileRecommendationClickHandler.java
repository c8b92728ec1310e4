package common;

/** Hears a tap on a recommended profile's card (common/ProfileRecommendationBinding's caller). */
public interface ProfileRecommendationClickHandler {
    void onItemClick(ProfileRecommendationItemVM item);
}
