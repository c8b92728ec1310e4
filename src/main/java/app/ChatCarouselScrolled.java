/*
 * Analytics event whose three context values are all optional, producing a property map that
 * contains eventName plus whichever values are non-null. A mask constructor lets callers null out
 * chosen arguments, and the no-argument form uses it to build an event with no context at all.
 */
package app;

import o.*;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChatCarouselScrolled implements o.AnalyticsEvent {
    private final SourceInfo source;
    private final SelectionInfo selection;
    private final FlowInfo flow;

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        // Insertion order is flow, selection, source, but a HashMap does not keep it, so consumers
        // cannot rely on key order.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "ChatCarouselScrolled");
        FlowInfo flowInfo = this.flow;
        if (flowInfo != null) {
            hashMap.put("flow", flowInfo.getValue());
        }
        SelectionInfo selectionInfo = this.selection;
        if (selectionInfo != null) {
            hashMap.put("selection", selectionInfo.getValue());
        }
        SourceInfo sourceInfo = this.source;
        if (sourceInfo != null) {
            hashMap.put("source", sourceInfo.getValue());
        }
        return hashMap;
    }

    public ChatCarouselScrolled() {
        // Mask 7 sets all three bits, so every field ends up null regardless of the arguments
        // passed.
        this(null, null, null, 7);
    }

    public ChatCarouselScrolled(FlowInfo flowInfo, SelectionInfo selectionInfo, SourceInfo sourceInfo) {
        this.flow = flowInfo;
        this.selection = selectionInfo;
        this.source = sourceInfo;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public ChatCarouselScrolled(FlowInfo flowInfo, SelectionInfo selectionInfo, SourceInfo sourceInfo, int i) {
        // For example, mask 5 (values 1 and 4) drops flow and source but keeps the given
        // selection.
        this((i & 1) != 0 ? null : flowInfo, (i & 2) != 0 ? null : selectionInfo, (i & 4) != 0 ? null : sourceInfo);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatCarouselScrolled)) {
            return false;
        }
        ChatCarouselScrolled other = (ChatCarouselScrolled) obj;
        if (!Intrinsics.areEqual(this.flow, other.flow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, other.selection)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, other.source);
    }

    @Override
    public int hashCode() {
        FlowInfo flowInfo = this.flow;
        // Nulls hash as 0, so with all fields null the result is 0, the same as for the
        // no-argument instance.
        int hashCode = (flowInfo == null ? 0 : flowInfo.hashCode()) * 31;
        SelectionInfo selectionInfo = this.selection;
        int hashCode2 = (hashCode + (selectionInfo == null ? 0 : selectionInfo.hashCode())) * 31;
        SourceInfo sourceInfo = this.source;
        return hashCode2 + (sourceInfo != null ? sourceInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ChatCarouselScrolled(_flow=" + this.flow + ", _selection=" + this.selection + ", _source=" + this.source + ')';
    }
}
