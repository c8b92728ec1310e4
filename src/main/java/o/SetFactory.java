/*
 * Small helpers that create sets: a Set view over any Boolean-valued map, an identity set that
 * compares elements with == through IdentityHashMap, and a CopyOnWriteArraySet.
 */
package o;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SetFactory {
    public static <E> Set<E> fromMap(Map<E, Boolean> map) {
        return Collections.newSetFromMap(map);
    }

    public static <E> Set<E> newIdentitySet() {
        return fromMap(new IdentityHashMap<>());
    }

    public static <E> CopyOnWriteArraySet<E> newCopyOnWriteSet() {
        return new CopyOnWriteArraySet<>();
    }
}
