/*
 * Kotlin-style set helpers that build empty, read-only, insertion-ordered and hash sets from
 * varargs. toSet shrinks sets of size zero or one to shared or singleton forms.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public class Sets {

    public static final <T> Set<T> emptySet() {
        return (Set) EmptySet.INSTANCE;
    }

    public static final <T> Set<T> setOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // A zero-length array returns the shared empty set instead of building a new one.
        if (elements.length <= 0) {
            return SetsKt.emptySet();
        }
        return ArraysKt.toSet(elements);
    }

    public static final <T> Set<T> linkedSetOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The LinkedHashSet is sized with mapCapacity for the element count. Duplicates collapse,
        // and each element keeps its first-seen position.
        return (Set) ArraysKt.toCollection(elements, new LinkedHashSet(MapsKt.mapCapacity(elements.length)));
    }

    public static final <T> HashSet<T> hashSetOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return (HashSet) ArraysKt.toCollection(elements, new HashSet(MapsKt.mapCapacity(elements.length)));
    }

    // Returns the shared empty set or a single-element set for small inputs, otherwise the set itself.
    public static final <T> Set<T> toSet(Set<? extends T> set) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        int size = set.size();
        // For a set of two or more elements the same object is returned, not a copy, so later
        // changes to it still show.
        if (size != 0) {
            if (size == 1) {
                set = SetsKt.setOf(set.iterator().next());
            }
        } else {
            set = SetsKt.emptySet();
        }
        return (Set<T>) set;
    }
}
