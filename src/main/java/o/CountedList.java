/*
 * Abstract mutable list that routes the standard remove(int) and size() onto removeAt and getSize,
 * which subclasses implement along with add and set.
 */
package o;

import java.util.AbstractList;
import java.util.List;

public abstract class CountedList<E> extends AbstractList<E> implements List<E>, kotlin.jvm.internal.markers.KMutableList {
    @Override
    public abstract void add(int i, E e);

    public abstract int getSize();

    public abstract E removeAt(int i);

    @Override
    public abstract E set(int i, E e);

    @Override
    public final E remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
