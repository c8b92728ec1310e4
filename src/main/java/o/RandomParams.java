/*
 * Mutable parameter holder around a required Random: threshold starts at -1, the primitive fields
 * at zero, and the boxed phase and frequency at null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class RandomParams {
    public final Random random;
    public float weight;
    public float threshold;
    public Double phase;
    public double amplitude;
    public Float frequency;

    public RandomParams(Random random) {
        Intrinsics.checkNotNullParameter(random, "random");
        this.random = random;
        this.threshold = -1.0f;
    }
}
