/*
 * Data holder that joins a phone contact (id, name, number) with the matching app user's profile,
 * loyalty level, follow flag and social connection status. The three contact fields are fixed at
 * construction, while several app-side fields can be filled in later through setters. The
 * connection status is kept as a non-null string, set either directly as text or converted from a
 * MyConnectionStatus enum through SocialHelper. equals, hashCode and toString cover all twelve
 * fields in constructor order, so two instances are equal only when every field matches.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import kotlin.jvm.internal.Intrinsics;
import com.app.dream11.social.SocialHelper;

public final class ContactsDBModel {
  private final int contactId;
  private final String contactName;
  /**
   * Unlike contactId, contactName and phoneNumber, these fields are not final; userProfilePic,
   * loyaltyLevel and isFollowing still have no setter in this class.
   */
  private String appGUserId;
  /**
   * Zero or below means no linked app user, as tested by hasAppUserId.
   */
  private int appUserId;
  private String appUserFullName;
  private String appTeamName;
  private String appProfilePic;
  private String userProfilePic;
  private Integer loyaltyLevel;
  /**
   * Never null: the constructor and both setters reject null, and hashCode relies on that by
   * calling hashCode() on it directly.
   */
  private String socialConnectionStatus;
  private final String phoneNumber;
  private boolean isFollowing;
  
  public final int getContactId() {
    return this.contactId;
  }
  
  public final String getAppProfilePic() {
    return this.appProfilePic;
  }
  
  public final String getContactName() {
    return this.contactName;
  }
  
  public final String getPhoneNumber() {
    return this.phoneNumber;
  }
  
  public final int getAppUserId() {
    return this.appUserId;
  }
  
  public final String getAppGUserId() {
    return this.appGUserId;
  }
  
  public final Integer getLoyaltyLevel() {
    return this.loyaltyLevel;
  }
  
  public final void setAppGUserId(final String appGUserId) {
    this.appGUserId = appGUserId;
  }
  
  public final boolean isFollowing() {
    return this.isFollowing;
  }
  
  public final String getSocialConnectionStatus() {
    return this.socialConnectionStatus;
  }
  
  /**
   * Stores the given text as is, bypassing the enum-to-string conversion of
   * setSocialConnectionStatus; the Kotlin intrinsic check throws on null.
   */
  public final void setSocialConnectionStatusText(final String socialConnectionStatus) {
    Intrinsics.checkNotNullParameter(socialConnectionStatus, "<set-?>");
    this.socialConnectionStatus = socialConnectionStatus;
  }
  
  public final String getUserProfilePic() {
    return this.userProfilePic;
  }
  
  public final void setSocialConnectionStatus(final MyConnectionStatus myConnectionStatus) {
    Intrinsics.checkNotNullParameter(myConnectionStatus, "myConnectionStatus");
    // The status text comes from SocialHelper; the following check throws if it returns null, so
    // the field stays non-null.
    final String status = SocialHelper.getUserConnectionStatusString(myConnectionStatus);
    Intrinsics.checkNotNullExpressionValue(status, "getUserConnectionStatusString(myConnectionStatus)");
    this.socialConnectionStatus = status;
  }
  
  public final void setAppUserFullName(final String appUserFullName) {
    this.appUserFullName = appUserFullName;
  }
  
  /**
   * Strict comparison: an id of 0, the default from the masked constructor, counts as no app user.
   */
  public final boolean hasAppUserId() {
    return this.appUserId > 0;
  }
  
  public final String getAppUserFullName() {
    return this.appUserFullName;
  }
  
  public final String getAppTeamName() {
    return this.appTeamName;
  }
  
  public final void setAppProfilePic(final String appProfilePic) {
    this.appProfilePic = appProfilePic;
  }
  
  public final void setAppTeamName(final String appTeamName) {
    this.appTeamName = appTeamName;
  }
  
  public final void setAppUserId(final int appUserId) {
    this.appUserId = appUserId;
  }
  
  /**
   * Standard 31-multiplier hash over the same twelve fields that equals compares, in
   * constructor-parameter order; null references and false contribute 0, true contributes 1, and
   * int overflow wraps. Because most fields are mutable, changing one after the object is stored
   * in a hash-based set or map changes its hash.
   */
  public int hashCode() {
    final int j = 0;
    final int contactId = this.contactId;
    final String contactName = this.contactName;
    int hashCode;
    if (contactName == null) {
      hashCode = 0;
    }
    else {
      hashCode = contactName.hashCode();
    }
    final String phoneNumber = this.phoneNumber;
    int hashCode2;
    if (phoneNumber == null) {
      hashCode2 = 0;
    }
    else {
      hashCode2 = phoneNumber.hashCode();
    }
    final String userProfilePic = this.userProfilePic;
    int hashCode3;
    if (userProfilePic == null) {
      hashCode3 = 0;
    }
    else {
      hashCode3 = userProfilePic.hashCode();
    }
    final int appUserId = this.appUserId;
    final String appGUserId = this.appGUserId;
    int hashCode4;
    if (appGUserId == null) {
      hashCode4 = 0;
    }
    else {
      hashCode4 = appGUserId.hashCode();
    }
    final Integer loyaltyLevel = this.loyaltyLevel;
    int hashCode5;
    if (loyaltyLevel == null) {
      hashCode5 = 0;
    }
    else {
      hashCode5 = loyaltyLevel.hashCode();
    }
    final String appTeamName = this.appTeamName;
    int hashCode6;
    if (appTeamName == null) {
      hashCode6 = 0;
    }
    else {
      hashCode6 = appTeamName.hashCode();
    }
    final String appUserFullName = this.appUserFullName;
    int hashCode7;
    if (appUserFullName == null) {
      hashCode7 = 0;
    }
    else {
      hashCode7 = appUserFullName.hashCode();
    }
    final String appProfilePic = this.appProfilePic;
    // Starts at j, which is 0, so a null appProfilePic contributes nothing, matching the other
    // null branches.
    int hashCode8 = j;
    if (appProfilePic != null) {
      hashCode8 = appProfilePic.hashCode();
    }
    final boolean following = this.isFollowing;
    int n = 0;
    if (following) {
      n = 1;
    }
    // Each field's hash is multiplied by 31 once per field that follows it, so contactId is scaled
    // by 31 eleven times and the status hash is added unscaled.
    return ((((((((((contactId * 31 + hashCode) * 31 + hashCode2) * 31 + hashCode3) * 31 + appUserId) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + n) * 31 + this.socialConnectionStatus.hashCode();
  }
  
  /**
   * Fields appear in constructor order; contactId is labelled id, the status is labelled
   * mSocialConnectionStatus, and null fields print as null.
   */
  public String toString() {
    final int contactId = this.contactId;
    final String contactName = this.contactName;
    final String phoneNumber = this.phoneNumber;
    final String userProfilePic = this.userProfilePic;
    final int appUserId = this.appUserId;
    final String appGUserId = this.appGUserId;
    final Integer loyaltyLevel = this.loyaltyLevel;
    final String appTeamName = this.appTeamName;
    final String appUserFullName = this.appUserFullName;
    final String appProfilePic = this.appProfilePic;
    final boolean following = this.isFollowing;
    final String socialConnectionStatus = this.socialConnectionStatus;
    final StringBuilder sb = new StringBuilder("ContactsDBModel(id=");
    sb.append(contactId);
    sb.append(", contactName=");
    sb.append(contactName);
    sb.append(", phoneNumber=");
    sb.append(phoneNumber);
    sb.append(", userProfilePic=");
    sb.append(userProfilePic);
    sb.append(", appUserId=");
    sb.append(appUserId);
    sb.append(", appGUserId=");
    sb.append(appGUserId);
    sb.append(", loyaltyLevel=");
    sb.append(loyaltyLevel);
    sb.append(", appTeamName=");
    sb.append(appTeamName);
    sb.append(", appUserFullName=");
    sb.append(appUserFullName);
    sb.append(", appProfilePic=");
    sb.append(appProfilePic);
    sb.append(", isFollowing=");
    sb.append(following);
    sb.append(", mSocialConnectionStatus=");
    sb.append(socialConnectionStatus);
    sb.append(")");
    return sb.toString();
  }
  
  public ContactsDBModel(final int contactId, final String contactName, final String phoneNumber, final String userProfilePic, final int appUserId, final String appGUserId, final Integer loyaltyLevel, final String appTeamName, final String appUserFullName, final String appProfilePic, final boolean isFollowing, final String socialConnectionStatus) {
    // Only the status is null-checked; every other reference parameter may be null.
    Intrinsics.checkNotNullParameter(socialConnectionStatus, "mSocialConnectionStatus");
    this.contactId = contactId;
    this.contactName = contactName;
    this.phoneNumber = phoneNumber;
    this.userProfilePic = userProfilePic;
    this.appUserId = appUserId;
    this.appGUserId = appGUserId;
    this.loyaltyLevel = loyaltyLevel;
    this.appTeamName = appTeamName;
    this.appUserFullName = appUserFullName;
    this.appProfilePic = appProfilePic;
    this.isFollowing = isFollowing;
    this.socialConnectionStatus = socialConnectionStatus;
  }
  
  // Bits set in n4 replace the matching arguments with their default values.
  public ContactsDBModel(final int n, final String s, final String s2, final String s3, final int n2, final String s4, final Integer n3, final String s5, final String s6, final String s7, final boolean b, final String s8, final int n4) {
    // Bit to parameter: 0x10 sets appUserId to 0; 0x20, 0x40, 0x80, 0x100 and 0x200 null out
    // appGUserId, loyaltyLevel, appTeamName, appUserFullName and appProfilePic; 0x400 sets
    // isFollowing to false; 0x800 sets the status to the empty string. Lower bits change nothing,
    // so the first four arguments always pass through. Example: n4 = 0x830 gives appUserId 0,
    // appGUserId null and status "", keeping the rest as given.
    this(n, s, s2, s3, (n4 & 0x10) != 0 ? 0 : n2, (n4 & 0x20) != 0 ? null : s4, (n4 & 0x40) != 0 ? null : n3, (n4 & 0x80) != 0 ? null : s5, (n4 & 0x100) != 0 ? null : s6, (n4 & 0x200) != 0 ? null : s7, (n4 & 0x400) != 0 ? false : b, (n4 & 0x800) != 0 ? "" : s8);
  }
  
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ContactsDBModel)) {
      return false;
    }
    // Compares the same twelve fields as hashCode; Intrinsics.areEqual treats two nulls as equal
    // and otherwise calls equals, and the && chain stops at the first mismatch.
    final ContactsDBModel actionMenuItemView$ActionMenuItemForwardingListener = (ContactsDBModel)o;
    return this.contactId == actionMenuItemView$ActionMenuItemForwardingListener.contactId && Intrinsics.areEqual((Object)this.contactName, (Object)actionMenuItemView$ActionMenuItemForwardingListener.contactName) && Intrinsics.areEqual((Object)this.phoneNumber, (Object)actionMenuItemView$ActionMenuItemForwardingListener.phoneNumber) && Intrinsics.areEqual((Object)this.userProfilePic, (Object)actionMenuItemView$ActionMenuItemForwardingListener.userProfilePic) && this.appUserId == actionMenuItemView$ActionMenuItemForwardingListener.appUserId && Intrinsics.areEqual((Object)this.appGUserId, (Object)actionMenuItemView$ActionMenuItemForwardingListener.appGUserId) && Intrinsics.areEqual(this.loyaltyLevel, actionMenuItemView$ActionMenuItemForwardingListener.loyaltyLevel) && Intrinsics.areEqual((Object)this.appTeamName, (Object)actionMenuItemView$ActionMenuItemForwardingListener.appTeamName) && Intrinsics.areEqual((Object)this.appUserFullName, (Object)actionMenuItemView$ActionMenuItemForwardingListener.appUserFullName) && Intrinsics.areEqual((Object)this.appProfilePic, (Object)actionMenuItemView$ActionMenuItemForwardingListener.appProfilePic) && this.isFollowing == actionMenuItemView$ActionMenuItemForwardingListener.isFollowing && Intrinsics.areEqual((Object)this.socialConnectionStatus, (Object)actionMenuItemView$ActionMenuItemForwardingListener.socialConnectionStatus);
  }
}
