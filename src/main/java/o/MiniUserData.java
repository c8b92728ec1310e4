/*
 * Value holder for one user's profile summary: identity and display fields, verification and
 * social status, chat channel fields, and contest statistics with an award list. Besides
 * getUserType, the shown code reads the fields only in equals, hashCode and toString, and each of
 * these covers all seventeen fields in declaration order. Any reference field may be null; equals
 * treats two nulls as equal and hashCode counts a null as 0.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.service.graphql.api.type.ChannelCustomType;
import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType;
import com.app.dream11.social.SocialHelper;

import java.util.List;

public final class MiniUserData {
   private final int id;
   private final String name;
   private final UserType userType;
   private final String teamName;
   private final String profilePicUrl;
   private final String officialTickUrl;
   private final boolean isMobileNumberVerified;
   private final String userGuid;
   /**
    * This field, channelUrl and customType are the only non-final fields. All three still feed
    * equals and hashCode, so any reassignment changes the hash of an instance already kept in a
    * hash-based set or used as a map key.
    */
   private SocialHelper.ConnectionStatus socialConnectionStatus;
   private final String userLocation;
   private String channelUrl;
   private ChannelCustomType customType;
   private final Integer winRate;
   private final String contestSize;
   private final Integer totalAwards;
   /**
    * Compared in equals through the list's own equals, so two lists match only if they hold equal
    * items in the same order.
    */
   private final List<AwardItem> awards;
   private final Integer totalScore;

   /**
    * Stores every argument as given, with no null checks or copies. The awards list is kept by
    * reference, so later changes to the caller's list show up in equals, hashCode and toString.
    */
   public MiniUserData(int id, String name, UserType userType, String teamName, String profilePicUrl, String officialTickUrl, boolean isMobileNumberVerified, String userGuid, SocialHelper.ConnectionStatus socialConnectionStatus, String userLocation, String channelUrl, ChannelCustomType customType, Integer winRate, String contestSize, Integer totalAwards, List<AwardItem> awards, Integer totalScore) {
      this.id = id;
      this.name = name;
      this.userType = userType;
      this.teamName = teamName;
      this.profilePicUrl = profilePicUrl;
      this.officialTickUrl = officialTickUrl;
      this.isMobileNumberVerified = isMobileNumberVerified;
      this.userGuid = userGuid;
      this.socialConnectionStatus = socialConnectionStatus;
      this.userLocation = userLocation;
      this.channelUrl = channelUrl;
      this.customType = customType;
      this.winRate = winRate;
      this.contestSize = contestSize;
      this.totalAwards = totalAwards;
      this.awards = awards;
      this.totalScore = totalScore;
   }

   public final UserType getUserType() {
      return this.userType;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof MiniUserData)) {
         return false;
      }
      // Checks run in declaration order and stop at the first mismatch; the primitive id and flag
      // are compared with !=.
      MiniUserData data = (MiniUserData) other;
      if (this.id != data.id) {
         return false;
      }
      if (!Intrinsics.areEqual((Object) this.name, (Object) data.name)) {
         return false;
      }
      // userType, socialConnectionStatus and customType are compared by reference identity, not
      // equals.
      if (this.userType != data.userType) {
         return false;
      }
      if (!Intrinsics.areEqual((Object) this.teamName, (Object) data.teamName)) {
         return false;
      }
      if (!Intrinsics.areEqual((Object) this.profilePicUrl, (Object) data.profilePicUrl)) {
         return false;
      }
      if (!Intrinsics.areEqual((Object) this.officialTickUrl, (Object) data.officialTickUrl)) {
         return false;
      }
      if (this.isMobileNumberVerified != data.isMobileNumberVerified) {
         return false;
      }
      if (!Intrinsics.areEqual((Object) this.userGuid, (Object) data.userGuid)) {
         return false;
      }
      if (this.socialConnectionStatus != data.socialConnectionStatus) {
         return false;
      }
      if (!Intrinsics.areEqual((Object) this.userLocation, (Object) data.userLocation)) {
         return false;
      }
      if (!Intrinsics.areEqual((Object) this.channelUrl, (Object) data.channelUrl)) {
         return false;
      }
      if (this.customType != data.customType) {
         return false;
      }
      // The boxed Integer fields go through Intrinsics.areEqual, a null-safe equals, so two
      // separate Integer objects holding the same number still match.
      if (!Intrinsics.areEqual(this.winRate, data.winRate)) {
         return false;
      }
      if (!Intrinsics.areEqual((Object) this.contestSize, (Object) data.contestSize)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.totalAwards, data.totalAwards)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.awards, data.awards)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.totalScore, data.totalScore)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier fold over the same fields that equals checks, so equal instances
      // get equal hashes, and int overflow simply wraps. Example with id 5 and name and userType
      // null: 5, then 5*31+0 = 155, then 155*31+0 = 4805.
      int result = this.id;
      result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
      result = result * 31 + (this.userType == null ? 0 : this.userType.hashCode());
      result = result * 31 + (this.teamName == null ? 0 : this.teamName.hashCode());
      result = result * 31 + (this.profilePicUrl == null ? 0 : this.profilePicUrl.hashCode());
      result = result * 31 + (this.officialTickUrl == null ? 0 : this.officialTickUrl.hashCode());
      // The flag contributes 1 for true and 0 for false rather than Boolean.hashCode's values.
      result = result * 31 + (this.isMobileNumberVerified ? 1 : 0);
      result = result * 31 + (this.userGuid == null ? 0 : this.userGuid.hashCode());
      result = result * 31 + (this.socialConnectionStatus == null ? 0 : this.socialConnectionStatus.hashCode());
      result = result * 31 + (this.userLocation == null ? 0 : this.userLocation.hashCode());
      result = result * 31 + (this.channelUrl == null ? 0 : this.channelUrl.hashCode());
      result = result * 31 + (this.customType == null ? 0 : this.customType.hashCode());
      result = result * 31 + (this.winRate == null ? 0 : this.winRate.hashCode());
      result = result * 31 + (this.contestSize == null ? 0 : this.contestSize.hashCode());
      result = result * 31 + (this.totalAwards == null ? 0 : this.totalAwards.hashCode());
      result = result * 31 + (this.awards == null ? 0 : this.awards.hashCode());
      return result * 31 + (this.totalScore == null ? 0 : this.totalScore.hashCode());
   }

   @Override
   public String toString() {
      // Lists every field as name=value and prints null for unset references, for example
      // MiniUserData(id=5, name=null, ...).
      return new StringBuilder("MiniUserData(id=").append(this.id).append(", name=").append(this.name)
            .append(", userType=").append(this.userType).append(", teamName=").append(this.teamName)
            .append(", profilePicUrl=").append(this.profilePicUrl).append(", officialTickUrl=")
            .append(this.officialTickUrl).append(", isMobileNumberVerified=").append(this.isMobileNumberVerified)
            .append(", userGuid=").append(this.userGuid).append(", socialConnectionStatus=")
            .append(this.socialConnectionStatus).append(", userLocation=").append(this.userLocation)
            .append(", channelUrl=").append(this.channelUrl).append(", customType=").append(this.customType)
            .append(", winRate=").append(this.winRate).append(", contestSize=").append(this.contestSize)
            .append(", totalAwards=").append(this.totalAwards).append(", awards=").append(this.awards)
            .append(", totalScore=").append(this.totalScore).append(")").toString();
   }
}
