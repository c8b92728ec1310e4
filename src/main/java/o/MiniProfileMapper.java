/*
 * Converts a GraphQL mini-profile query result into the app's MiniProfileResponse. map checks its
 * argument and wraps the MiniUserData built by toUserProfile. toUserProfile reads each field of
 * the query's user and passes the optional parts through small helpers, which turn missing lists
 * or fields into null or into empty strings. The nested UserTypeMapper translates the GraphQL user
 * type into the profile module's UserType.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery;
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType;
import com.app.dream11.social.SocialHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MiniProfileMapper {
    /**
     * A single shared instance, built through the byte-taking constructor because the no-argument
     * one is private.
     */
    public static final UserTypeMapper USER_TYPE_MAPPER = new UserTypeMapper((byte) 0);

    public final MiniProfileResponse map(MiniProfileQuery.Data data) {
        Intrinsics.checkNotNullParameter(data, "miniProfileGqlResponse");
        return new MiniProfileResponse(toUserProfile(data));
    }

    /**
     * Holds no state; all of its logic is in static methods.
     */
    public static final class UserTypeMapper {
        private UserTypeMapper() {
        }

        public UserTypeMapper(byte b) {
            this();
        }

        /**
         * Returns null when the GraphQL type is null, otherwise the matching profile UserType.
         */
        public static final UserType toUserType(com.app.dream11.core.service.graphql.api.type.UserType userType) {
            return mapType(userType);
        }

        /**
         * The null check is needed because a switch on a null enum throws NullPointerException.
         */
        private static UserType mapType(com.app.dream11.core.service.graphql.api.type.UserType userType) {
            if (userType != null) {
                UserTypeMapper userTypeMapper = MiniProfileMapper.USER_TYPE_MAPPER;
                return mapUserType(userType);
            }
            return null;
        }

        /**
         * Any GraphQL constant other than the five listed falls to UNKNOWN, so constants without a
         * counterpart still map instead of failing.
         */
        private static UserType mapUserType(com.app.dream11.core.service.graphql.api.type.UserType userType) {
            switch (userType) {
                case NORMAL:
                    return UserType.NORMAL;
                case CELEBRITY:
                    return UserType.CELEBRITY;
                case PAGE:
                    return UserType.PAGE;
                case SPORTAN:
                    return UserType.SPORTAN;
                case DELETED:
                    return UserType.DELETED;
                default:
                    return UserType.UNKNOWN;
            }
        }
    }

    /**
     * Copies the user's scalar fields directly and derives the rest: optional nested objects yield
     * null when absent, while the tick and picture sources fall back to "". Example: a user with
     * no awards gets null for both totalAwards and awardImages, whereas awards with an empty edge
     * list give the server's totalAwards and four blank award items.
     */
    public static MiniUserData toUserProfile(MiniProfileQuery.Data data) {
        Integer totalScore;
        List<MiniProfileQuery.Edge> edges;
        Intrinsics.checkNotNullParameter(data, "miniProfileGqlResponse");
        int id = data.getUser().getId();
        String name = data.getUser().getName();
        UserType userType = UserTypeMapper.toUserType(data.getUser().getUserType());
        String teamName = data.getUser().getTeamName();
        boolean isMobileVerified = data.getUser().isMobileVerified();
        String userGuid = data.getUser().getUserGuid();
        String officialTickSrc = officialTickSrc(data.getUser().getOfficialTick());
        String profilePicSrc = profilePicSrc(data.getUser().getProfilePic());
        MyConnectionStatus relationStatus = data.getUser().getRelationStatus();
        // The connection status stays null when the server sent no relation status.
        SocialHelper.ConnectionStatus connectionStatus = relationStatus != null ? SocialHelper.getUserConnectionStatus(relationStatus) : null;
        MiniProfileQuery.ChannelInfo channelInfo = data.getUser().getChannelInfo();
        String channelUrl = channelInfo != null ? channelInfo.getChannelUrl() : null;
        MiniProfileQuery.ChannelInfo channelInfo2 = data.getUser().getChannelInfo();
        ChannelCustomType customType = channelInfo2 != null ? channelInfo2.getCustomType() : null;
        String userLocation = data.getUser().getUserLocation();
        Integer winRate = winRate(data.getUser().getCareerStats());
        String contestsOpp = contestsOpp(data.getUser().getCareerStats());
        MiniProfileQuery.Awards awards = data.getUser().getAwards();
        Integer totalAwards = awards != null ? Integer.valueOf(awards.getTotalAwards()) : null;
        MiniProfileQuery.Awards awards2 = data.getUser().getAwards();
        // awardImages is null when awards or its edge list is missing; otherwise toAwardItems
        // fixes it at four entries.
        List<AwardItem> awardImages = (awards2 == null || (edges = awards2.getEdges()) == null) ? null : toAwardItems(edges);
        MiniProfileQuery.SkillScoreTotal skillScoreTotal = data.getUser().getSkillScoreTotal();
        if (skillScoreTotal != null) {
            totalScore = skillScoreTotal.getTotalScore();
        } else {
            totalScore = null;
        }
        // Arguments are positional: profilePicSrc goes before officialTickSrc here, the reverse of
        // the order in which they are computed, so any reordering must follow the MiniUserData
        // constructor.
        return new MiniUserData(id, name, userType, teamName, profilePicSrc, officialTickSrc, isMobileVerified, userGuid, connectionStatus, userLocation, channelUrl, customType, winRate, contestsOpp, totalAwards, awardImages, totalScore);
    }

    // Takes at most four award images and pads the result with empty entries up to four.
    private static List<AwardItem> toAwardItems(List<MiniProfileQuery.Edge> list) {
        ArrayList arrayList = new ArrayList();
        // Each of the first four edges contributes the src of its first image, or "" when the
        // image list is empty, the first image is null or src is null.
        Iterator it = kotlin.collections.CollectionsKt.take((Iterable) list, 4).iterator();
        while (it.hasNext()) {
            MiniProfileQuery.Image image = kotlin.collections.CollectionsKt.firstOrNull(((MiniProfileQuery.Edge) it.next()).getImage());
            String src = image != null ? image.getSrc() : null;
            if (src == null) {
                src = "";
            }
            arrayList.add(new AwardItem(src));
        }
        // Pads so the result always has exactly four items. Example: two edges give two items,
        // size is 2, and the loop adds two blank items.
        if (arrayList.size() < 4) {
            int size = 4 - arrayList.size();
            int i = 1;
            if (1 <= size) {
                while (true) {
                    arrayList.add(new AwardItem(""));
                    if (i == size) {
                        break;
                    }
                    i++;
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns the opp value of the first stat named exactly "Contests", formatted by
     * NumberFormatUtils; null list entries are skipped, and a null list or no match gives null.
     */
    private static String contestsOpp(List<MiniProfileQuery.CareerStat> list) {
        if (list == null) {
            return null;
        }
        for (MiniProfileQuery.CareerStat careerStat : list) {
            String statName = careerStat != null ? careerStat.getStatName() : null;
            // A match implies careerStat is non-null, because a null entry yields a null statName.
            if (Intrinsics.areEqual((Object) statName, (Object) "Contests")) {
                return common.NumberFormatUtils.formatNumber(careerStat.getOpp());
            }
        }
        return null;
    }

    /**
     * Same lookup as contestsOpp but for "Win Rate", returning opp boxed and unformatted.
     */
    private static Integer winRate(List<MiniProfileQuery.CareerStat> list) {
        if (list == null) {
            return null;
        }
        for (MiniProfileQuery.CareerStat careerStat : list) {
            String statName = careerStat != null ? careerStat.getStatName() : null;
            if (Intrinsics.areEqual((Object) statName, (Object) "Win Rate")) {
                return Integer.valueOf(careerStat.getOpp());
            }
        }
        return null;
    }

    private static String officialTickSrc(List<MiniProfileQuery.OfficialTick> list) {
        MiniProfileQuery.OfficialTick tick;
        String src;
        // The short-circuit yields "" for a null list, an empty list, a null first tick or a null
        // src, so the result is never null.
        if (list == null || (tick = kotlin.collections.CollectionsKt.firstOrNull(list)) == null || (src = tick.getSrc()) == null) {
            src = "";
        }
        return src;
    }

    private static String profilePicSrc(List<MiniProfileQuery.ProfilePic> list) {
        MiniProfileQuery.ProfilePic pic;
        String src;
        // Same fallback rules as officialTickSrc, applied to the first profile picture.
        if (list == null || (pic = kotlin.collections.CollectionsKt.firstOrNull(list)) == null || (src = pic.getSrc()) == null) {
            src = "";
        }
        return src;
    }
}
