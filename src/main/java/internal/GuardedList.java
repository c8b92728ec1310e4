package internal;

import com.google.protobuf.Internal;

import java.util.AbstractList;

/**
 * Written for internal/GuardedArrayList (a copy of protobuf's
 * ProtobufArrayList), the base it extends; protobuf's own base, AbstractProtobufList, is
 * package-private to com.google.protobuf. A list that is mutable until makeImmutable is called;
 * subclasses call ensureMutable before every change.
 */
abstract class GuardedList<E> extends AbstractList<E> implements Internal.ProtobufList<E> {
    private boolean isMutable = true;

    GuardedList() {
    }

    @Override
    public boolean isModifiable() {
        return isMutable;
    }

    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    /** Throws UnsupportedOperationException once the list has been made immutable. */
    protected void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
