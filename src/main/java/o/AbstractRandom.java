/*
 * Adapts a java.util.Random supplied by subclasses to the Kotlin Random API. Each call fetches the
 * generator afresh from getImpl and forwards to it, so the subclass decides which generator backs
 * every draw.
 */
package o;
import kotlin.random.RandomKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

public abstract class AbstractRandom extends Random {

    public abstract java.util.Random getImpl();

    @Override
    public int nextBits(int i) {
        // Keeps only the top i bits of a full 32-bit draw, so nextBits(8) yields a value from 0 to
        // 255.
        return RandomKt.takeUpperBits(getImpl().nextInt(), i);
    }

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }

    @Override
    public int nextInt(int i) {
        return getImpl().nextInt(i);
    }

    @Override
    public long nextLong() {
        return getImpl().nextLong();
    }

    @Override
    public boolean nextBoolean() {
        return getImpl().nextBoolean();
    }

    @Override
    public double nextDouble() {
        return getImpl().nextDouble();
    }

    @Override
    public float nextFloat() {
        return getImpl().nextFloat();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        getImpl().nextBytes(array);
        return array;
    }
}
