package common;

import androidx.databinding.ObservableField;

import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.social.SocialHelper;

import social.Connection;
import social.UserData;

/**
 * One recommended profile (written from its callers: o/SuggestionGroups builds it from the
 * recommended-users answer, common/ProfileRecommendationBinding shows it as a card,
 * o/ChatListPresenter and chatlist/ChatListSuggestedPeopleComponent act on it as the
 * "RecommendedProfile"): the user, the reason shown, the connection the follow button acts on and
 * the DM channel, if any.
 */
public final class ProfileRecommendationItemVM {
    private final int teamId;
    private final String name;
    private final ObservableField<String> imageUrl;
    private final UserType userType;
    private final String officialTick;
    private final String skillScore;
    private final String reason;
    private final Connection connection;
    private final String channelUrl;
    private final Profile profile;
    private ProfileRecommendationClickHandler handler;
    private String sourceName = "";
    private int position;

    public ProfileRecommendationItemVM(int teamId, String name, String imageUrl, UserType userType, String officialTick,
                                       String skillScore, String reason, Connection connection, String channelUrl) {
        this.teamId = teamId;
        this.name = name;
        this.imageUrl = new ObservableField<>(imageUrl);
        this.userType = userType;
        this.officialTick = officialTick;
        this.skillScore = skillScore;
        this.reason = reason;
        this.connection = connection;
        this.channelUrl = channelUrl;
        this.profile = new Profile(new User(connection));
    }

    /** Who hears a tap on the card, and where the list is shown (for the follow button's events). */
    public void attach(ProfileRecommendationClickHandler handler, String sourceName, int position) {
        this.handler = handler;
        this.sourceName = sourceName;
        this.position = position;
    }

    public int getTeamId() { return teamId; }
    public String getName() { return name; }
    public ObservableField<String> getImageUrl() { return imageUrl; }
    public UserType getUserType() { return userType; }
    public String getBadgeInfo() { return officialTick; }
    public String getSubtitle() { return skillScore; }
    public String getReason() { return reason; }
    public String getDescription() { return reason; }
    public Connection getConnection() { return connection; }
    public String getChannelUrl() { return channelUrl; }
    public Profile getProfile() { return profile; }
    public Profile getProfileInfo() { return profile; }
    public ProfileRecommendationClickHandler getHandler() { return handler; }
    public String getSourceName() { return sourceName; }
    public String getScreenName() { return sourceName; }
    public String getTrackingId() { return String.valueOf(teamId); }
    public String getTrackerTag() { return "recommended_profile_" + position; }
    public boolean isTrackingEnabled() { return false; }
    public String getImageContentDescription() { return name; }

    /** The follow button's user: the name, the connection it acts on, the slot and the source. */
    public UserData getFollowState() {
        return new UserData(name, connection, teamId, userType, position, sourceName, true, null);
    }

    /** The profile's user as the message button reads it. */
    public static final class Profile {
        private final User user;

        Profile(User user) { this.user = user; }

        public User getUser() { return user; }
    }

    /** The user's guid (the name follow and message requests carry) and the connection's status. */
    public static final class User {
        private final Connection connection;

        User(Connection connection) { this.connection = connection; }

        public String getName() { return connection.getName(); }
        public String getUserName() { return connection.getName(); }
        public SocialHelper.ConnectionStatus getConnectionStatus() { return connection.getStatus(); }
    }
}
