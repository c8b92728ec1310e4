package o;

import app.ScreenStringValue;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * A class to represent an analytics event
 */
public final class ChatOpenedEvent implements AnalyticsEvent {
  private final ChannelUrl channelUrl;
  private final ChannelCustomType channelCustomType;
  private final MemberCount memberCount;
  private final ContestId contestId;
  private final ExitPopUpState exitPopUpShown;
  private final HasProfilePicture hasProfilePicture;
  private final AdminState isAdmin;
  private final MutedState mutedState;
  private final OtherUser otherUserId;
  private final ScreenStringValue screenInfo;
  private final Source source;
  private final Status status;

  public ChatOpenedEvent(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type,
      MemberCount _channel_member_count, ContestId _contestId, ExitPopUpState _exitPopUpShown,
      HasProfilePicture _hasprofilepicture, AdminState _isAdmin, MutedState _isUserMuted,
      OtherUser _other_user_id, ScreenStringValue _screen, Source _source, Status _status) {
    // Only channelUrl and source are required; every other field may be null and is then left out
    // of toProperties().
    Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
    Intrinsics.checkNotNull(_source, "_source");

    this.channelUrl = _channelUrl;
    this.channelCustomType = _channel_custom_type;
    this.memberCount = _channel_member_count;
    this.contestId = _contestId;
    this.exitPopUpShown = _exitPopUpShown;
    this.hasProfilePicture = _hasprofilepicture;
    this.isAdmin = _isAdmin;
    this.mutedState = _isUserMuted;
    this.otherUserId = _other_user_id;
    this.screenInfo = _screen;
    this.source = _source;
    this.status = _status;
  }

  /**
   * Returns a Map representing the key-value pairs of the event
   *
   * @return a Map of the event name and the properties that are set
   */
  @Override
  public Map<String, Object> toProperties() {
    final Map<String, Object> dataMap = new HashMap<>();
    // Always present, along with channelUrl and source, so a map always has at least three keys.
    dataMap.put("eventName", "ChatOpened");

    // No null check: this relies on the constructor having rejected a null channelUrl.
    dataMap.put("channelUrl", this.channelUrl.getValue());

    // Unset optional fields are left out as keys, never stored with null values.
    if(this.channelCustomType != null) {
      dataMap.put("channel_custom_type", this.channelCustomType.getValue());
    }

    if(this.memberCount != null) {
      dataMap.put("channel_member_count", this.memberCount.getValue());
    }

    if(this.contestId != null) {
      dataMap.put("contestId", this.contestId.getValue());
    }

    if(this.exitPopUpShown != null) {
      dataMap.put("exitPopUpShown", this.exitPopUpShown.getValue());
    }

    if(this.hasProfilePicture != null) {
      dataMap.put("hasprofilepicture", this.hasProfilePicture.getHasProfilePicture());
    }

    if(this.isAdmin != null) {
      dataMap.put("isAdmin", this.isAdmin.getValue());
    }

    if(this.mutedState != null) {
      dataMap.put("isUserMuted", this.mutedState.getValue());
    }

    if(this.otherUserId != null) {
      dataMap.put("other_user_id", this.otherUserId.getValue());
    }

    if(this.screenInfo != null) {
      dataMap.put("screen", this.screenInfo.getValue());
    }

    // Like channelUrl, dereferenced directly because the constructor checks it.
    dataMap.put("source", this.source.getValue());

    if(this.status != null) {
      dataMap.put("status", this.status.getValue());
    }

    return dataMap;
  }

  /**
   * Compares the specified object with this instance for equality.
   * Returns <tt>true</tt> if the given object is also an instance of the
   * same class and represents the same logical data as this object.
   *
   * @param o object to be compared for equality with this instance
   * @return <tt>true</tt> if the specified object is equal to this object
   */
  @Override
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    }

    // The class is final, so instanceof here matches only this exact class.
    if( ! (o instanceof ChatOpenedEvent)) {
      return false;
    }

    final ChatOpenedEvent typedObject = (ChatOpenedEvent) o;
    // All twelve fields take part; keep this list in step with hashCode() so equal events hash the
    // same.
    if ( ! Intrinsics.areEqual(this.channelUrl, typedObject.channelUrl)) {
      return false;
    }

    if ( ! Intrinsics.areEqual(this.channelCustomType, typedObject.channelCustomType)) {
      return false;
    }

    if ( ! Intrinsics.areEqual(this.memberCount, typedObject.memberCount)) {
      return false;
    }

    if ( ! Intrinsics.areEqual(this.contestId, typedObject.contestId)) {
      return false;
    }

    if ( ! Intrinsics.areEqual(this.exitPopUpShown, typedObject.exitPopUpShown)) {
      return false;
    }

    if ( ! Intrinsics.areEqual(this.hasProfilePicture, typedObject.hasProfilePicture)) {
      return false;
    }

    if ( ! Intrinsics.areEqual(this.isAdmin, typedObject.isAdmin)) {
      return false;
    }

    if ( ! Intrinsics.areEqual(this.mutedState, typedObject.mutedState)) {
      return false;
    }

    if ( ! Intrinsics.areEqual(this.otherUserId, typedObject.otherUserId)) {
      return false;
    }

    if ( ! Intrinsics.areEqual(this.screenInfo, typedObject.screenInfo)) {
      return false;
    }

    if ( ! Intrinsics.areEqual(this.source, typedObject.source)) {
      return false;
    }

    if ( ! Intrinsics.areEqual(this.status, typedObject.status)) {
      return false;
    }

    return true;
  }

  /**
   * Returns a hash code value for the object.
   * This method is supported for the benefit of hash tables such as those provided by HashMap
   *
   * @return a hash code value for this object.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    // channelUrl and source are hashed without null guards, relying on the constructor checks.
    int result = this.channelUrl.hashCode();

    // A null optional field adds 0, but still shifts the running value by one factor of 31. With
    // only channelUrl and source set, the result is h(url)*31^11 + h(source)*31, wrapping on int
    // overflow.
    result = prime * result + (this.channelCustomType == null ? 0 : this.channelCustomType.hashCode());
    result = prime * result + (this.memberCount == null ? 0 : this.memberCount.hashCode());
    result = prime * result + (this.contestId == null ? 0 : this.contestId.hashCode());
    result = prime * result + (this.exitPopUpShown == null ? 0 : this.exitPopUpShown.hashCode());
    result = prime * result + (this.hasProfilePicture == null ? 0 : this.hasProfilePicture.hashCode());
    result = prime * result + (this.isAdmin == null ? 0 : this.isAdmin.hashCode());
    result = prime * result + (this.mutedState == null ? 0 : this.mutedState.hashCode());
    result = prime * result + (this.otherUserId == null ? 0 : this.otherUserId.hashCode());
    result = prime * result + (this.screenInfo == null ? 0 : this.screenInfo.hashCode());
    result = prime * result + this.source.hashCode();
    result = prime * result + (this.status == null ? 0 : this.status.hashCode());

    return result;
  }

  /**
   * Returns a string representation by concatenating the toString from the Parmeter instances
   *
   * @return a string representation of the object.
   */
  @Override
  public String toString() {
    // Labels use the constructor parameter names rather than the toProperties() keys, and unset fields
    // print as "null".
    final StringBuilder sb = new StringBuilder();
    sb.append("ChatOpened(")
      .append("_channelUrl=")
      .append(this.channelUrl)
      .append(", ")
      .append("_channel_custom_type=")
      .append(this.channelCustomType)
      .append(", ")
      .append("_channel_member_count=")
      .append(this.memberCount)
      .append(", ")
      .append("_contestId=")
      .append(this.contestId)
      .append(", ")
      .append("_exitPopUpShown=")
      .append(this.exitPopUpShown)
      .append(", ")
      .append("_hasprofilepicture=")
      .append(this.hasProfilePicture)
      .append(", ")
      .append("_isAdmin=")
      .append(this.isAdmin)
      .append(", ")
      .append("_isUserMuted=")
      .append(this.mutedState)
      .append(", ")
      .append("_other_user_id=")
      .append(this.otherUserId)
      .append(", ")
      .append("_screen=")
      .append(this.screenInfo)
      .append(", ")
      .append("_source=")
      .append(this.source)
      .append(", ")
      .append("_status=")
      .append(this.status)
      .append(")");
    return sb.toString();
  }
}
