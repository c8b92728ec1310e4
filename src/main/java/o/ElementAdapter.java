package o;

import java.util.Iterator;

/**
 * Written for o/CollectionAdapter (a copy of kotlinx-serialization's
 * CollectionSerializer), whose base, the internal CollectionLikeSerializer, has a private constructor
 * (Kotlin callers use a synthetic one). Only what the copy uses: the constructor (element
 * serializer and the marker argument) and the iterator/size hooks it overrides.
 */
public abstract class ElementAdapter {
    private final Serializer element;

    protected ElementAdapter(Serializer element, byte marker) {
        this.element = element;
    }

    public abstract Iterator iterator(Object values);

    public abstract int size(Object values);
}
