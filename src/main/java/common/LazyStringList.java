package common;

import com.google.protobuf.ByteString;

import java.util.List;

/**
 * Written for common/UnmodifiableLazyStringList (the only caller): the list of
 * strings it wraps and implements, with the members it calls and overrides. Elements may be held
 * raw (a String or a ByteString) until read; {@link #getRaw} hands the stored element out as is.
 */
public interface LazyStringList extends List<String> {
    /** The element at index as stored, a String or a ByteString. */
    Object getRaw(int index);

    /** A view of this list that cannot be modified through it. */
    LazyStringList getUnmodifiableView();

    /** Appends a string given in its encoded form. */
    void add(ByteString value);

    /** The stored elements, each a String or a ByteString. */
    List<?> getUnderlyingElements();
}
