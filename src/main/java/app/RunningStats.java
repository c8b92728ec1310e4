/*
 * Accumulates count, mean, sum of squared deviations, min and max one value at a time without
 * keeping the values, and turns them into a Guava Stats on request. Finite values use a
 * running-mean update. A non-finite value makes the sum of squares NaN and hands the mean to
 * combineMean.
 */
package app;

import com.google.common.math.Stats;
import com.google.common.primitives.Doubles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;

public final class RunningStats {
    private long count = 0;
    private double mean = 0.0d;
    private double sumOfSquares = 0.0d;
    private double min = Double.NaN;
    private double max = Double.NaN;

    public void add(double value) {
        long previousCount = this.count;
        // The first value sets mean, min and max directly. sumOfSquares stays 0 unless
        // Doubles.isFinite rejects the value.
        if (previousCount == 0) {
            this.count = 1L;
            this.mean = value;
            this.min = value;
            this.max = value;
            if (!Doubles.isFinite(value)) {
                this.sumOfSquares = Double.NaN;
                return;
            }
            return;
        }
        this.count = 1 + previousCount;
        if (Doubles.isFinite(value) && Doubles.isFinite(this.mean)) {
            // Example, adding 2 then 4: the mean goes from 2 to 3, delta is 2, and sumOfSquares
            // gains 2 * (4 - 3) = 2.
            double delta = value - this.mean;
            this.mean += delta / this.count;
            this.sumOfSquares += delta * (value - this.mean);
        } else {
            // combineMean returns the new value while the mean is finite. Once it is not, a finite
            // value or the same infinity keeps it, and opposite infinities give NaN.
            this.mean = combineMean(this.mean, value);
            this.sumOfSquares = Double.NaN;
        }
        // Math.min and Math.max return NaN if either side is NaN, so once a NaN is added, min and
        // max stay NaN.
        this.min = Math.min(this.min, value);
        this.max = Math.max(this.max, value);
    }

    public void addAll(Iterable<? extends Number> iterable) {
        for (Number number : iterable) {
            add(number.doubleValue());
        }
    }

    public void addAll(Iterator<? extends Number> iterator) {
        while (iterator.hasNext()) {
            add(iterator.next().doubleValue());
        }
    }

    public void addAll(double... values) {
        for (double value : values) {
            add(value);
        }
    }

    public void addAll(int... values) {
        for (int value : values) {
            add(value);
        }
    }

    public void addAll(long... values) {
        for (long value : values) {
            add(value);
        }
    }

    public Stats toStats() {
        // Stats' five-value constructor is package-private; fromByteArray reads the same five values
        // (count, mean, sum of squared deltas, min, max; 40 bytes, little-endian) that toByteArray writes.
        return Stats.fromByteArray(ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN).putLong(this.count).putDouble(this.mean).putDouble(this.sumOfSquares).putDouble(this.min).putDouble(this.max).array());
    }

    public static double combineMean(double previousMean, double value) {
        if (Doubles.isFinite(previousMean)) {
            return value;
        }
        return (Doubles.isFinite(value) || previousMean == value) ? previousMean : Double.NaN;
    }
}
