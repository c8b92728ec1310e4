/*
 * Holds thirteen optional analytics values for the ContestInvitesSent event and turns the set ones
 * into a property map. The masked constructor nulls each argument whose bit is set and then
 * delegates to the plain constructor, and the no-argument constructor uses that path to build an
 * event with nothing set. toProperties, equals, hashCode and toString each walk the same thirteen
 * fields, so a new field has to be added to all four and to both constructors, with the mask bits
 * kept in parameter order.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event in which every field is optional; toProperties always has eventName and adds a key only
 * for each non-null field.
 */
public final class ContestInvitesSentEvent implements AnalyticsEvent {
  private final ContestShareSource contestShareSource;

  private final ContestCreationSource contestcreationsource;

  private final ChannelUrl channelUrl;

  private final ChannelMemberCount channelMemberCount;

  private final ContestCategory contestCategory;

  private final ContestId contestId;

  private final ContestTypeString contestType;

  private final EntryFee entryFee;

  private final FlowInfo flow;

  private final GroupCount noOfGroups;

  private final RoundId roundId;

  private final TimeBeforeRL timeBeforeRL;

  private final CountValue tourId;

  /**
   * Stores each argument unchanged; any of them may be null, which only drops that key from the
   * property map.
   */
  public ContestInvitesSentEvent(ContestShareSource _contestShareSource,
      ContestCreationSource _contestcreationsource, ChannelUrl _channelUrl,
      ChannelMemberCount _channel_member_count, ContestCategory _contestCategory,
      ContestId _contestId, ContestTypeString _contestType, EntryFee _entryFee, FlowInfo _flow,
      GroupCount _noOfGroups, RoundId _roundId, TimeBeforeRL _timeBeforeRL, CountValue _tourId) {
    this.contestShareSource = _contestShareSource;
    this.contestcreationsource = _contestcreationsource;
    this.channelUrl = _channelUrl;
    this.channelMemberCount = _channel_member_count;
    this.contestCategory = _contestCategory;
    this.contestId = _contestId;
    this.contestType = _contestType;
    this.entryFee = _entryFee;
    this.flow = _flow;
    this.noOfGroups = _noOfGroups;
    this.roundId = _roundId;
    this.timeBeforeRL = _timeBeforeRL;
    this.tourId = _tourId;
  }

  public ContestInvitesSentEvent(ContestShareSource _contestShareSource,
      ContestCreationSource _contestcreationsource, ChannelUrl _channelUrl,
      ChannelMemberCount _channel_member_count, ContestCategory _contestCategory,
      ContestId _contestId, ContestTypeString _contestType, EntryFee _entryFee, FlowInfo _flow,
      GroupCount _noOfGroups, RoundId _roundId, TimeBeforeRL _timeBeforeRL, CountValue _tourId,
      int mask) {
    // Bit k of the mask, value 2^k, clears the k-th parameter counting from zero: 1 is
    // contestShareSource, 256 is flow, 4096 is tourId. For example, mask 5 is 1 + 4, so
    // contestShareSource and channelUrl become null whatever was passed and the other eleven pass
    // through; mask 0 keeps every argument.
    this((mask & 1) != 0 ? null : _contestShareSource,
  (mask & 2) != 0 ? null : _contestcreationsource,
  (mask & 4) != 0 ? null : _channelUrl,
  (mask & 8) != 0 ? null : _channel_member_count,
  (mask & 16) != 0 ? null : _contestCategory,
  (mask & 32) != 0 ? null : _contestId,
  (mask & 64) != 0 ? null : _contestType,
  (mask & 128) != 0 ? null : _entryFee,
  (mask & 256) != 0 ? null : _flow,
  (mask & 512) != 0 ? null : _noOfGroups,
  (mask & 1024) != 0 ? null : _roundId,
  (mask & 2048) != 0 ? null : _timeBeforeRL,
  (mask & 4096) != 0 ? null : _tourId);
  }

  @Override
  public Map<String, Object> toProperties() {
    // A new map is built on each call, so changing the returned map leaves the event untouched.
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("eventName", "ContestInvitesSent");
    // Key spellings are literal strings, not field names: this one is capitalized, the next is
    // Contestcreationsource and channelMemberCount is written as channel_member_count, so renaming
    // a field never renames its key.
    if (contestShareSource != null) {
      // If getValue itself returns null the key is still put, with a null value, because only the
      // wrapper is tested.
      Object v = contestShareSource.getValue();
      map.put("ContestShareSource", v);
    }
    if (contestcreationsource != null) {
      Object v = contestcreationsource.getValue();
      map.put("Contestcreationsource", v);
    }
    if (channelUrl != null) {
      Object v = channelUrl.getValue();
      map.put("channelUrl", v);
    }
    if (channelMemberCount != null) {
      Object v = channelMemberCount.getValue();
      map.put("channel_member_count", v);
    }
    if (contestCategory != null) {
      Object v = contestCategory.getValue();
      map.put("contestCategory", v);
    }
    if (contestId != null) {
      Object v = contestId.getValue();
      map.put("contestId", v);
    }
    if (contestType != null) {
      Object v = contestType.getValue();
      map.put("contestType", v);
    }
    if (entryFee != null) {
      // EntryFee is read with value() and GroupCount below with getGroupCount(), unlike the
      // getValue() used by the other wrappers.
      Object v = entryFee.value();
      map.put("entryFee", v);
    }
    if (flow != null) {
      Object v = flow.getValue();
      map.put("flow", v);
    }
    if (noOfGroups != null) {
      Object v = noOfGroups.getGroupCount();
      map.put("noOfGroups", v);
    }
    if (roundId != null) {
      Object v = roundId.getValue();
      map.put("roundId", v);
    }
    if (timeBeforeRL != null) {
      Object v = timeBeforeRL.getValue();
      map.put("timeBeforeRL", v);
    }
    // The tour id is held as a CountValue and written under the tourId key as its int count.
    if (tourId != null) {
      Object v = tourId.count();
      map.put("tourId", v);
    }
    return map;
  }

  /**
   * Mask 8191 is 2^13 - 1, which sets all thirteen bits, so every field is null and toProperties holds
   * only eventName.
   */
  public ContestInvitesSentEvent() {
    this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // The class is final, so this instanceof test gives symmetric results and also rejects null.
    if (!(other instanceof ContestInvitesSentEvent)) return false;
    ContestInvitesSentEvent o = (ContestInvitesSentEvent) other;
    // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so events with the
    // same fields unset and the rest equal compare equal.
    if (!Intrinsics.areEqual(this.contestShareSource, o.contestShareSource)) return false;
    if (!Intrinsics.areEqual(this.contestcreationsource, o.contestcreationsource)) return false;
    if (!Intrinsics.areEqual(this.channelUrl, o.channelUrl)) return false;
    if (!Intrinsics.areEqual(this.channelMemberCount, o.channelMemberCount)) return false;
    if (!Intrinsics.areEqual(this.contestCategory, o.contestCategory)) return false;
    if (!Intrinsics.areEqual(this.contestId, o.contestId)) return false;
    if (!Intrinsics.areEqual(this.contestType, o.contestType)) return false;
    if (!Intrinsics.areEqual(this.entryFee, o.entryFee)) return false;
    if (!Intrinsics.areEqual(this.flow, o.flow)) return false;
    if (!Intrinsics.areEqual(this.noOfGroups, o.noOfGroups)) return false;
    if (!Intrinsics.areEqual(this.roundId, o.roundId)) return false;
    if (!Intrinsics.areEqual(this.timeBeforeRL, o.timeBeforeRL)) return false;
    if (!Intrinsics.areEqual(this.tourId, o.tourId)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in as result * 31 + its hash, with 0 for null, in declaration order, and
    // int overflow just wraps. Example: with only contestShareSource set, hash h, the result is h
    // * 31^12, and the all-null event hashes to 0.
    int result = (contestShareSource == null ? 0 : contestShareSource.hashCode());
    result = result * 31
        + (contestcreationsource == null ? 0 : contestcreationsource.hashCode());
    result = result * 31 + (channelUrl == null ? 0 : channelUrl.hashCode());
    result = result * 31
        + (channelMemberCount == null ? 0 : channelMemberCount.hashCode());
    result = result * 31 + (contestCategory == null ? 0 : contestCategory.hashCode());
    result = result * 31 + (contestId == null ? 0 : contestId.hashCode());
    result = result * 31 + (contestType == null ? 0 : contestType.hashCode());
    result = result * 31 + (entryFee == null ? 0 : entryFee.hashCode());
    result = result * 31 + (flow == null ? 0 : flow.hashCode());
    result = result * 31 + (noOfGroups == null ? 0 : noOfGroups.hashCode());
    result = result * 31 + (roundId == null ? 0 : roundId.hashCode());
    result = result * 31 + (timeBeforeRL == null ? 0 : timeBeforeRL.hashCode());
    result = result * 31 + (tourId == null ? 0 : tourId.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // The label matches the eventName value, field labels use the constructor parameter names with
    // a leading underscore, and unset fields print as null.
    return "ContestInvitesSent" + "(_contestShareSource=" + contestShareSource
    + ", _contestcreationsource=" + contestcreationsource + ", _channelUrl=" + channelUrl
    + ", _channel_member_count=" + channelMemberCount + ", _contestCategory=" + contestCategory
    + ", _contestId=" + contestId + ", _contestType=" + contestType + ", _entryFee=" + entryFee
    + ", _flow=" + flow + ", _noOfGroups=" + noOfGroups + ", _roundId=" + roundId
    + ", _timeBeforeRL=" + timeBeforeRL + ", _tourId=" + tourId + ")";
  }
}
