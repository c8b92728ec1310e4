/*
 * Converts a GraphQL recommended-profile fragment into a SuggestionGroup of
 * ProfileRecommendationItemVM rows. toGroup reads the index and total count, then walks the edges.
 * For each kept edge it builds one row, using the helpers profilePicSrc, officialTickSrc and
 * totalScoreText, plus a Connection built from the status that SocialHelper maps. The helpers fall
 * back to an empty string or to the caller's empty-score text, so a missing picture, tick or score
 * never drops an edge. Only a missing guid, team name or connection status does. No mutable state
 * is kept.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.social.SocialHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import common.ProfileRecommendationItemVM;
import social.Connection;

public final class SuggestionGroups {
    public static final Mapper INSTANCE = new Mapper((byte) 0);
    
    public static final class Mapper {
        /**
         * Maps the recommended profiles to a group, or returns null when the profile, its index
         * or its total count is missing. Edges without a user guid, team name or connection
         * status are skipped.
         */
        public static SuggestionGroup toGroup(GRecommendedProfile gRecommendedProfile, String skillScoreEmptyText, String skillScoreText) {
            List<Integer> index;
            Integer totalCount;
            // Both texts are checked before the profile is inspected, so a null text throws even
            // when the profile itself is null.
            Intrinsics.checkNotNullParameter(skillScoreEmptyText, "skillScoreEmptyText");
            Intrinsics.checkNotNullParameter(skillScoreText, "skillScoreText");
            if (gRecommendedProfile != null) {
                index = gRecommendedProfile.getIndex();
            } else {
                index = null;
            }
            if (gRecommendedProfile != null) {
                totalCount = gRecommendedProfile.getTotalCount();
            } else {
                totalCount = null;
            }
            if (!(gRecommendedProfile == null || index == null || totalCount == null)) {
                // The total count is unboxed here and becomes the group's count, independent of
                // how many rows are kept.
                int intValue = ((Number) totalCount).intValue();
                Mapper mapper = SuggestionGroups.INSTANCE;
                Iterable<GRecommendedProfile.Edge> edges = gRecommendedProfile.getEdges();
                Collection arrayList = new ArrayList();
                // Rows keep the order of the edges they come from.
                for (Object obj : edges) {
                    int id = ((GRecommendedProfile.Edge) obj).getId();
                    String userGuid = ((GRecommendedProfile.Edge) obj).getUserGuid();
                    String teamName = ((GRecommendedProfile.Edge) obj).getTeamName();
                    MyConnectionStatus connectionStatus = ((GRecommendedProfile.Edge) obj).getConnectionStatus();
                    // Skipped edges leave no gap, so the row list can be shorter than the edge
                    // list. For example, 5 edges with one lacking a team name give 4 rows.
                    if (!(userGuid == null || teamName == null || connectionStatus == null)) {
                        String profilePicSrc = Mapper.profilePicSrc(((GRecommendedProfile.Edge) obj).getProfilePic());
                        UserType userType = ((GRecommendedProfile.Edge) obj).getUserType();
                        String officialTickSrc = Mapper.officialTickSrc(((GRecommendedProfile.Edge) obj).getOfficialTick());
                        ((GRecommendedProfile.Edge) obj).getUserType();
                        GRecommendedProfile.SkillScoreTotal skillScoreTotal = ((GRecommendedProfile.Edge) obj).getSkillScoreTotal();
                        // A missing skill score total passes null, which totalScoreText turns into
                        // the empty text.
                        String totalScoreText = Mapper.totalScoreText(skillScoreTotal != null ? skillScoreTotal.getTotalScore() : null, skillScoreEmptyText, skillScoreText);
                        String reason = ((GRecommendedProfile.Edge) obj).getReason();
                        // The check that follows throws if the mapping returns null for this
                        // status.
                        SocialHelper.ConnectionStatus userConnectionStatus = SocialHelper.getUserConnectionStatus(connectionStatus);
                        Intrinsics.checkNotNullExpressionValue(userConnectionStatus, "getUserConnectionStatus(connectionStatus)");
                        Connection connectionMenu = new Connection(userConnectionStatus, userGuid);
                        GRecommendedProfile.ChannelInfo channelInfo = ((GRecommendedProfile.Edge) obj).getChannelInfo();
                        // The reason may be null and is passed through as is. A missing channel
                        // info gives a null channel URL.
                        arrayList.add(new ProfileRecommendationItemVM(id, teamName, profilePicSrc, userType, officialTickSrc, totalScoreText, reason, connectionMenu, channelInfo != null ? channelInfo.getChannelUrl() : null));
                    }
                }
                // The index list is passed as received from the fragment.
                return new SuggestionGroup((List) arrayList, index, intValue);
            }
            return null;
        }
        
        private Mapper() {
        }

        /**
         * Used to build INSTANCE; it delegates to the private no-argument constructor.
         */
        public Mapper(byte b) {
            this();
        }
        
        /**
         * Returns the first picture's src. It returns an empty string when the list is null or
         * empty, the first entry is null, or its src is null.
         */
        public static String profilePicSrc(List<GRecommendedProfile.ProfilePic> list) {
            if (list != null) {
                GRecommendedProfile.ProfilePic pic = kotlin.collections.CollectionsKt.firstOrNull(list);
                if (pic != null) {
                    String src = pic.getSrc();
                    if (src != null) {
                        return src;
                    }
                }
            }
            return "";
        }
        
        /**
         * Same fallback rules as profilePicSrc, applied to the first official tick.
         */
        public static String officialTickSrc(List<GRecommendedProfile.OfficialTick> list) {
            if (list != null) {
                GRecommendedProfile.OfficialTick tick = kotlin.collections.CollectionsKt.firstOrNull(list);
                if (tick != null) {
                    String src = tick.getSrc();
                    if (src != null) {
                        return src;
                    }
                }
            }
            return "";
        }
        
        /**
         * For a score of 42 and text "Skill Score", this returns "Skill Score 42". Null, zero or
         * negative scores return emptyText.
         */
        private static String totalScoreText(Integer score, String emptyText, String text) {
            if (score == null || score.intValue() <= 0) {
                return emptyText;
            }
            // The string is on the left, so the char is appended as a space rather than added as a
            // number.
            return text + ' ' + score;
        }
    }
}
