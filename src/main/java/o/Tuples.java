/*
 * Static helpers that build Arrow Tuple2 values from two arguments or from a Kotlin Pair, and turn
 * a Tuple2 into a one-entry map.
 */
package o;

import arrow.core.Tuple2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Map;

public final class Tuples {
    public static final <A, B> Tuple2<A, B> to(A a, B b) {
        return new Tuple2<>(a, b);
    }

    public static final <A, B> Tuple2<A, B> toTuple2(kotlin.Pair<? extends A, ? extends B> pair) {
        // Throws when pair is null, naming the parameter in Kotlin's receiver style.
        Intrinsics.checkNotNullParameter(pair, "$this$toTuple2");
        return new Tuple2<>(pair.getFirst(), pair.getSecond());
    }

    public static final <K, V> Map<K, V> toMap(Tuple2<? extends K, ? extends V> pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        // singletonMap returns an immutable map, so callers cannot add entries to it. A null key
        // or value is accepted.
        Map<K, V> singletonMap = Collections.singletonMap(pair.getA(), pair.getB());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "Collections.singletonMap(pair.a, pair.b)");
        return singletonMap;
    }
}
