/*
 * Tree decoder that presents a JSON object with n keys as a flat sequence of 2n elements.
 * nextIndex advances a shared position, and getKey maps an element index to the key at index/2.
 * resolve uses the parity of that same position to return either the key wrapped as a primitive or
 * the value stored under it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/** Walks an object's entries as alternating key and value elements. */
final class TagCycler extends TreeDecoder {
    private final JsonObjectNode value;
    private final int size;
    private int position;
    private final List<String> keys;

    public TagCycler(JsonFormat json, JsonObjectNode value) {
        super(json, value, null, null, 12);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        // Keys are put into a list once so that getKey can index them by position.
        this.keys = ListConversions.toList((Iterable) getValue().keySet());
        // Two elements per key: for keys a and b, size is 4 and indices 0 to 3 map to a, a, b, b.
        this.size = this.keys.size() * 2;
        // Starts before the first element so that the first nextIndex call returns 0.
        this.position = -1;
    }

    @Override // o.TreeDecoder
    public JsonNode currentObject() {
        return (JsonNode) getValue();
    }

    @Override // o.TreeDecoder
    public JsonObjectNode getValue() {
        return this.value;
    }

    @Override // o.TreeDecoder
    protected String getKey(ElementDescriptor descriptor, int i) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return this.keys.get(i / 2);
    }

    @Override // o.TreeDecoder
    public int nextIndex(ElementDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        int current = this.position;
        // With size 4, successive calls return 0, 1, 2 and 3, then -1 on every later call; an
        // empty object returns -1 at once.
        if (current < this.size - 1) {
            int next = current + 1;
            this.position = next;
            return next;
        }
        return -1;
    }

    // Even positions yield the key itself, odd positions the value stored under it.
    @Override // o.TreeDecoder
    protected JsonNode resolve(String tag) {
        Object resolvedItem;
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Depends on position still holding the index most recently returned by nextIndex.
        if (this.position % 2 == 0) {
            resolvedItem = JsonNodes.primitive(tag);
        } else {
            resolvedItem = MapLookup.getValue((Map) getValue(), tag);
        }
        return (JsonNode) resolvedItem;
    }

    @Override // o.TreeDecoder
    public void release(ElementDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }
}
