package o;

import java.util.HashMap;

import kotlin.Pair;

/** Builds a map from key-value pairs (later pairs win). */
public final class PairMaps {
    private PairMaps() {
    }

    public static <K, V> HashMap<K, V> toMap(Pair<K, V>[] pairs) {
        HashMap<K, V> map = new HashMap<>();
        for (Pair<K, V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
