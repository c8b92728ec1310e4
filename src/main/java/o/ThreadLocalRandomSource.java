/*
 * Backs the Kotlin Random API with the calling thread's ThreadLocalRandom, looked up again on
 * every call. As a result, each thread draws from its own generator.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Implementation `Random` as a wrapper over `java.util.concurrent.ThreadLocalRandom`
 */
public final class ThreadLocalRandomSource extends AbstractRandom {


    @Override
    public java.util.Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }


    // Bounded

    @Override
    public int nextInt(int from, int until) {
        // Ranges are half-open: nextInt(1, 4) yields 1, 2 or 3, and ThreadLocalRandom throws when
        // from is not below until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public long nextLong(long until) {
        return ThreadLocalRandom.current().nextLong(until);
    }

    @Override
    public long nextLong(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    @Override
    public double nextDouble(double until) {
        return ThreadLocalRandom.current().nextDouble(until);
    }


}
