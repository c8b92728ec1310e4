/*
 * Analytics event GLPodiumClicked carrying a channel URL and a member count, both required; the
 * constructor throws on a null argument before any field is set. toProperties always writes
 * exactly three keys, and equals, hashCode and toString cover the same two fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class PodiumClickedEvent implements AnalyticsEvent {
  private final ChannelUrl channelUrl;

  private final ChannelMemberCount channelMemberCount;

  public PodiumClickedEvent(ChannelUrl _channelUrl, ChannelMemberCount _channel_member_count) {
    // Both values are required because toProperties and hashCode dereference them without null checks.
    Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
    Intrinsics.checkNotNullParameter(_channel_member_count, "_channel_member_count");
    this.channelUrl = _channelUrl;
    this.channelMemberCount = _channel_member_count;
  }

  @Override
  public Map<String, Object> toProperties() {
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("eventName", "GLPodiumClicked");
    map.put("channelUrl", channelUrl.getValue());
    // The keys channelUrl and channel_member_count are the same ones ContestInvitesSentEvent
    // writes for these wrapper types.
    map.put("channel_member_count", channelMemberCount.getValue());
    return map;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PodiumClickedEvent)) return false;
    PodiumClickedEvent o = (PodiumClickedEvent) other;
    if (!Intrinsics.areEqual(this.channelUrl, o.channelUrl)) return false;
    if (!Intrinsics.areEqual(this.channelMemberCount, o.channelMemberCount)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = channelUrl.hashCode();
    result = result * 31 + channelMemberCount.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // The label is the event name GLPodiumClicked, not the class name.
    return "GLPodiumClicked" + "(_channelUrl=" + channelUrl + ", _channel_member_count="
    + channelMemberCount + ")";
  }
}
