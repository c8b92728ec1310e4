/*
 * Holds the display data for one team entry in a list: picture, names, logo, colour, click handler
 * and tracking strings. It derives position labels and a one-time first-show flag from its index
 * and its deactivated state. Every field except used is fixed at construction. The picture is also
 * exposed as an observable field for data binding, seeded with the same string.
 */
package o;

import androidx.databinding.ObservableField;
import com.app.dream11.core.service.graphql.api.type.UserType;
import kotlin.jvm.internal.Intrinsics;
import social.UserData;

public final class MenuItemModel {

    /* Observable Field */
    private final ObservableField<String> profilePicObservable;
    private final String profilePic;
    private final int teamId;
    private final UserType userType;
    private final String teamLogo;
    private final String teamName;
    private final String teamShortName;
    private final String teamColor;
    private final MenuHandler mHandler;
    private final String matchTitle;
    private final String sourceName;
    private final String eventName;
    /**
     * Zero-based position in the list. The labels use index + 1, and isFirstShow accepts only
     * positions 0 and 1.
     */
    private final int index;
    private final String source;
    private final UserData followUnFollowInputData;
    private final boolean isDeactivated;
    /**
     * Set by the first isFirstShow call on an active item, whatever the index, so later calls
     * return false.
     */
    private boolean used;

    /**
     * Kotlin's null checks throw for the seven parameters they name. The logo, short name, colour,
     * match title and user type may be null.
     */
    public MenuItemModel(int teamId, final String profilePic, UserType userType, final String teamLogo, final String teamName, final String teamShortName, final String teamColor, final MenuHandler mHandler, final UserData followUnFollowInputData, final String matchTitle, final String loadInstanceId, final String source, final String eventName, final boolean isDeactivated, final int index) {
        super();
        Intrinsics.checkNotNullParameter(profilePic, "profilePic");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(mHandler, "mHandler");
        Intrinsics.checkNotNullParameter(followUnFollowInputData, "followUnFollowInputData");
        Intrinsics.checkNotNullParameter(loadInstanceId, "loadInstanceId");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        this.isDeactivated = isDeactivated;
        this.teamId = teamId;
        this.profilePic = profilePic;
        this.userType = userType;
        this.teamLogo = teamLogo;
        this.teamName = teamName;
        this.teamShortName = teamShortName;
        this.teamColor = teamColor;
        this.mHandler = mHandler;
        this.followUnFollowInputData = followUnFollowInputData;
        this.matchTitle = matchTitle;
        // The loadInstanceId argument is stored as sourceName and returned by getSourceName.
        this.sourceName = loadInstanceId;
        this.source = source;
        this.eventName = eventName;
        this.index = index;
        // The observable starts with the same string but is a separate holder, so setting it does
        // not change what getProfilePic returns.
        this.profilePicObservable = new ObservableField<String>(profilePic);
    }

    /**
     * Each flag bit swaps one argument for a default: 2048 makes loadInstanceId empty, 4096 makes
     * source empty, 8192 makes eventName empty and 16384 makes deactivated false. For example,
     * flag 6144 (2048 + 4096) blanks loadInstanceId and source but passes eventName through.
     */
    public MenuItemModel(int teamId, String profilePic, UserType userType, String teamLogo, String teamName, String teamShortName, String teamColor, MenuHandler mHandler, UserData followUnFollowInputData, String matchTitle, boolean isDeactivated, String loadInstanceId, String source, String eventName, boolean deactivated, int index, int flag) {
        this(teamId, profilePic, userType, teamLogo, teamName, teamShortName, teamColor, mHandler, followUnFollowInputData, matchTitle, (flag&2048)!=0?"":loadInstanceId, (flag&4096)!=0?"":source, (flag&8192)!=0?"":eventName, (flag&16384)!=0?false:deactivated, index);
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final int getTeamId() {
        return this.teamId;
    }

    public final UserType getUserType() {
        return this.userType;
    }

    public final String getTeamLogo() {
        return this.teamLogo;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final String getTeamColor() {
        return this.teamColor;
    }

    public final MenuHandler getHandler() {
        return this.mHandler;
    }

    public final String getTeamShortName() {
        return this.teamShortName;
    }

    public final String getMatchTitle() {
        return this.matchTitle;
    }

    public final UserData getFollowUnFollowInputData() {
        return this.followUnFollowInputData;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getSourceName() {
        return this.sourceName;
    }

    public final String getSource() {
        return this.source;
    }

    public final boolean isFirstShow() {
        // Short-circuit order matters. A deactivated item returns false without touching used.
        // Otherwise the first call sets used to true and then tests index < 2, so index 1 gives
        // true once and index 2 gives false once; every later call stops at !used.
        return isDeactivated == false && !used && (used = true) && (this.index < 2);
    }

    public final String getPrimaryLabel() {

        if (!isDeactivated) {
            RecommendedKeys messageFormatter = RecommendedKeys.INSTANCE;
            // The key takes a one-based position, so index 0 asks for card key 1. A deactivated
            // item gets an empty label.
            return messageFormatter.cardKey(index + 1);
        } else return "";
    }

    public final String getSecondaryLabel() {
        // Follows the same rule as the primary label: a one-based position for active items and an
        // empty string otherwise.
        return !this.isDeactivated ? RecommendedKeys.INSTANCE.pictureKey(this.index + 1) : "";
    }


    public final ObservableField<String> getProfilePicObservable() {
        return profilePicObservable;
    }
}
