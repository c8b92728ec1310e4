/*
 * Immutable holder for one entry's identity, display text and social connection data. Each field
 * is set once in the constructor and read back through a getter, with no other logic.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.service.graphql.api.type.UserType;

public final class MenuAdapter {
    private final int id;
    private final String profilePic;
    private final SocialConnectionData socialConnectionData;
    private final String subtitle;
    private final String teamName;
    private final String teamSlogan;
    private final UserType type;
    private final String secondaryName;
    private final String extra;

    /**
     * teamName, profilePic and socialConnectionData are rejected when null. type, subtitle,
     * secondaryName, teamSlogan and extra are not checked, so their getters may return null.
     */
    public MenuAdapter(int i, String teamName, String profilePic, UserType type, String subtitle, String secondaryName, String teamSlogan, SocialConnectionData socialConnectionData, String extra) {
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(profilePic, "profilePic");
        Intrinsics.checkNotNullParameter(socialConnectionData, "socialConnectionData");
        this.id = i;
        this.teamName = teamName;
        this.profilePic = profilePic;
        this.type = type;
        this.subtitle = subtitle;
        this.secondaryName = secondaryName;
        this.teamSlogan = teamSlogan;
        this.socialConnectionData = socialConnectionData;
        this.extra = extra;
    }

    public final int getId() {
        return this.id;
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final UserType getType() {
        return this.type;
    }

    public final String getTeamSlogan() {
        return this.teamSlogan;
    }

    public final String getSecondaryName() {
        return this.secondaryName;
    }

    /**
     * Never null, because the constructor rejects a null value.
     */
    public final SocialConnectionData getSocialConnectionData() {
        return this.socialConnectionData;
    }

    public final String getExtra() {
        return this.extra;
    }
}
