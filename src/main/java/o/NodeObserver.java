/*
 * Serializer that collects child elements into a list by index and builds a FontSettings from
 * them. keyOf turns index 2 into "2", and put parses that key back and inserts the element at that
 * position.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

final class NodeObserver extends Serializer {
    private final ArrayList<Element> elements;

    public NodeObserver(JsonSource json, NodeConsumer<? super Element, Result> nodeConsumer) {
        super(json, nodeConsumer, (byte) 0);
        this.elements = new ArrayList<>();
        Intrinsics.checkNotNull(json, "json");
        Intrinsics.checkNotNull(nodeConsumer, "nodeConsumer");
    }

    @Override
    protected String keyOf(Descriptor descriptor, int i) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        return String.valueOf(i);
    }

    @Override
    public void put(String key, Element element) {
        Intrinsics.checkNotNull(key, "key");
        Intrinsics.checkNotNull(element, "element");
        int index = Integer.parseInt(key);
        // ArrayList.add needs an index no greater than the current size, so elements must arrive
        // as 0, 1, 2 in turn.
        this.elements.add(index, element);
    }

    @Override
    public Element build() {
        return new FontSettings(this.elements);
    }
}
