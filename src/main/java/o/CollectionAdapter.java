/*
 * Adapts any Collection type C to ElementAdapter's size and iterator calls for a given element
 * Serializer. It casts the untyped values argument to C and delegates to overridable helpers.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public abstract class CollectionAdapter<E, C extends java.util.Collection<? extends E>, B> extends ElementAdapter {
    public  CollectionAdapter(Serializer element) {
        super(element, (byte) 0);
        Intrinsics.checkNotNullParameter(element, "element");
    }

    @Override
    public Iterator iterator(Object values) {
        // A value that is not a java.util.Collection fails here with ClassCastException.
        return iteratorOf((C) ((java.util.Collection)values));
    }

    @Override
    public int size(Object values) {
        return sizeOf((C) ((java.util.Collection)values));
    }

    /**
     * Subclasses can override these two helpers to count or walk C in their own way.
     */
    protected int sizeOf(C c) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        return c.size();
    }

    protected Iterator<E> iteratorOf(C collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Iterator<E> it = (Iterator<E>) collection.iterator();
        return it;
    }
}
