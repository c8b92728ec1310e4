/*
 * Analytics event RequestIndicatorIconClicked with an optional request count and a required
 * source. Only _source is null-checked in the constructor; a null count is stored and just leaves
 * request_count out of the map, while source is always written.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class RequestIndicatorIconClickedEvent implements AnalyticsEvent {
  private final RequestCount requestcount;

  private final EventSource source;

  public RequestIndicatorIconClickedEvent(RequestCount _request_count, EventSource _source) {
    Intrinsics.checkNotNullParameter(_source, "_source");
    this.requestcount = _request_count;
    this.source = _source;
  }

  @Override
  public Map<String, Object> toProperties() {
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("eventName", "RequestIndicatorIconClicked");
    if (requestcount != null) {
      // The count is read as a Long and stored boxed under request_count.
      java.lang.Long v = requestcount.getValue();
      map.put("request_count", v);
    }
    // source is dereferenced without a check, relying on the constructor's null test.
    java.lang.String v = source.getValue();
    map.put("source", v);
    return map;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof RequestIndicatorIconClickedEvent)) return false;
    RequestIndicatorIconClickedEvent o = (RequestIndicatorIconClickedEvent) other;
    if (!Intrinsics.areEqual(this.requestcount, o.requestcount)) return false;
    if (!Intrinsics.areEqual(this.source, o.source)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A missing count contributes 0, so the hash is then just the source's hash.
    int result = (requestcount == null ? 0 : requestcount.hashCode());
    result = result * 31 + source.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "RequestIndicatorIconClicked" + "(_request_count=" + requestcount + ", _source="
    + source + ")";
  }
}
