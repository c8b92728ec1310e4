/*
 * Immutable analytics event holding six wrapped values: a channel URL, an admin flag and another
 * user id, which are required, plus an optional custom type, member count and screen. toProperties
 * flattens the event into a map of an eventName tag plus each present field's getValue result,
 * leaving out null optional fields. equals, hashCode and toString each cover all six fields, so
 * two events with matching fields are interchangeable as map keys or set members.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GroupParticipantRemoved implements AnalyticsEvent {
   private final ChannelUrl channelUrl;
   private final ChannelCustomType channelCustomType;
   private final ChannelMemberCount channelMemberCount;
   private final IsAdmin isAdmin;
   private final OtherUserId otherUserId;
   private final Screen screen;

   public GroupParticipantRemoved(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, IsAdmin isAdmin, OtherUserId otherUserId, Screen screen) {
      // Only the three fields that toProperties and hashCode dereference without a null check are
      // passed to $values. The other three may be null.
      Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
      Intrinsics.checkNotNullParameter(isAdmin, "_isAdmin");
      Intrinsics.checkNotNullParameter(otherUserId, "_otherUserId");
      this.channelUrl = channelUrl;
      this.channelCustomType = channelCustomType;
      this.channelMemberCount = channelMemberCount;
      this.isAdmin = isAdmin;
      this.otherUserId = otherUserId;
      this.screen = screen;
   }

   @Override
   public Map<String, Object> toProperties() {
      // A fresh HashMap is built on each call, so a caller may change the returned map without
      // affecting this event or later calls; key order is unspecified.
      Map event = (Map)(new HashMap());
      // Keys mix camelCase ("channelUrl", "isAdmin") and snake_case ("channel_custom_type",
      // "channel_member_count"), so consumers must match these exact strings.
      event.put("eventName", "GroupParticipantRemoved");
      event.put("channelUrl", this.channelUrl.getValue());
      ChannelCustomType customType = this.channelCustomType;
      // A null optional field leaves its key absent rather than mapping it to null.
      if(customType != null) {
         event.put("channel_custom_type", customType.getValue());
      }

      ChannelMemberCount memberCount = this.channelMemberCount;
      if(memberCount != null) {
         event.put("channel_member_count", memberCount.getValue());
      }

      // Required fields are written unconditionally; the constructor's null checks keep these
      // dereferences from throwing.
      event.put("isAdmin", this.isAdmin.getValue());
      event.put("otherUserId", this.otherUserId.getValue());
      Screen screen = this.screen;
      if(screen != null) {
         event.put("screen", screen.getValue());
      }

      return event;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof GroupParticipantRemoved)) {
         return false;
      } else {
         GroupParticipantRemoved that = (GroupParticipantRemoved)other;
         // Intrinsics.areEqual is null-safe, so two events whose optional field is null in both
         // compare equal on that field.
         if(!Intrinsics.areEqual(this.channelUrl, that.channelUrl)) {
            return false;
         } else if(!Intrinsics.areEqual(this.channelCustomType, that.channelCustomType)) {
            return false;
         } else if(!Intrinsics.areEqual(this.channelMemberCount, that.channelMemberCount)) {
            return false;
         } else if(!Intrinsics.areEqual(this.isAdmin, that.isAdmin)) {
            return false;
         } else if(!Intrinsics.areEqual(this.otherUserId, that.otherUserId)) {
            return false;
         } else if(!Intrinsics.areEqual(this.screen, that.screen)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the field hashes with the usual multiply-by-31 scheme, with null optional fields
      // contributing 0 so that equal events always hash equally. For example, if only urlHash is 1
      // and the rest are 0, the result is 31^5 = 28629151; large values simply wrap on int
      // overflow.
      int urlHash = this.channelUrl.hashCode();
      ChannelCustomType customType = this.channelCustomType;
      int memberCountHash = 0;
      int customTypeHash;
      if(customType == null) {
         customTypeHash = 0;
      } else {
         customTypeHash = customType.hashCode();
      }

      ChannelMemberCount memberCount = this.channelMemberCount;
      if(memberCount != null) {
         memberCountHash = memberCount.hashCode();
      }

      int adminHash = this.isAdmin.hashCode();
      int otherUserHash = this.otherUserId.hashCode();
      Screen screen = this.screen;
      int screenHash = 0;
      if(screen != null) {
         screenHash = screen.hashCode();
      }

      return ((((urlHash * 31 + customTypeHash) * 31 + memberCountHash) * 31 + adminHash) * 31 + otherUserHash) * 31 + screenHash;
   }

   @Override
   public String toString() {
      // Null optional fields print as "null" here, unlike toProperties, which omits them.
      StringBuilder builder = new StringBuilder();
      // Labels use underscore-prefixed names that differ from the toProperties keys, so this
      // output is for reading only.
      builder.append("GroupParticipantRemoved(_channelUrl=");
      builder.append(this.channelUrl);
      builder.append(", _channel_custom_type=");
      builder.append(this.channelCustomType);
      builder.append(", _channel_member_count=");
      builder.append(this.channelMemberCount);
      builder.append(", _isAdmin=");
      builder.append(this.isAdmin);
      builder.append(", _otherUserId=");
      builder.append(this.otherUserId);
      builder.append(", _screen=");
      builder.append(this.screen);
      builder.append(')');
      return builder.toString();
   }
}
