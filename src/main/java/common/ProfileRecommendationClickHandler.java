package common;

/**
 * Hears a tap on a recommended profile's card (common/ProfileRecommendationBinding's caller) and on
 * the chat list card's Message button (bindings/AdapterChatListSuggestedPeopleBinding's).
 */
public interface ProfileRecommendationClickHandler {
    void onItemClick(ProfileRecommendationItemVM item);

    void onMessageClicked(ProfileRecommendationItemVM item);
}
