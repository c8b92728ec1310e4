package o;

import java.util.ArrayList;

final class NodeObserver extends Serializer {
    private final ArrayList<Element> elements;

    public NodeObserver(JsonSource json, NodeConsumer<? super Element, Result> nodeConsumer) {
        super(json, nodeConsumer, (byte) 0);
        this.elements = new ArrayList<>();
        Checks.checkNotNull(json, "json");
        Checks.checkNotNull(nodeConsumer, "nodeConsumer");
    }

    @Override
    protected String keyOf(Descriptor descriptor, int i) {
        Checks.checkNotNull(descriptor, "descriptor");
        return String.valueOf(i);
    }

    @Override
    public void put(String key, Element element) {
        Checks.checkNotNull(key, "key");
        Checks.checkNotNull(element, "element");
        int index = Integer.parseInt(key);
        // ArrayList.add(index, ...) needs index <= current size. Elements must therefore arrive in
        // index order from 0, or IndexOutOfBoundsException is thrown.
        this.elements.add(index, element);
    }

    @Override
    public Element build() {
        return new FontSettings(this.elements);
    }
}
