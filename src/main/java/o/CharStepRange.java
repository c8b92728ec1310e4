/*
 * Represents a char progression with a non-zero step, iterated through Kotlin's
 * CharProgressionIterator. The constructor snaps last to the final value actually reached by
 * stepping from first, so equality and printing use that value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * A progression of values of type `Char` with a non-zero step.
 */
public class CharStepRange implements Iterable<Character>, kotlin.jvm.internal.markers.KMappedMarker {

    private final char first;
    private final char last;
    private final int step;


    public CharStepRange(char start, char endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // Int.MIN_VALUE is rejected because toString negates the step, and that negation would
        // overflow.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        first = start;
        // For 'a' to 'e' step 3 this gives 'd': 'a' and 'd' are reached, and the next step would
        // pass 'e'.
        last = (char) kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    @Override
    public Iterator iterator() {
        return getIterator();
    }

    /**
     * The first element in the progression.
     */
    public final char getFirst () {
        return first;
    }

    /**
     * The last element in the progression.
     */
    public final char getLast () {
        return last;
    }

    public kotlin.collections.CharIterator getIterator () {
        return new kotlin.ranges.CharProgressionIterator(first, last, step);
    }

    /**
     * A positive step is empty when first lies above last, a negative step when first lies below
     * last; for example, 'e' to 'a' step 1 is empty.
     */
    public boolean isEmpty() {
        if(step > 0 ) {
         return   (Intrinsics.compare(first, this.last) > 0);
        }else{
           return (Intrinsics.compare(this.first, this.last) < 0);

        }
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof CharStepRange) {
            // All empty progressions are equal whatever their bounds, which matches hashCode
            // returning -1 for each of them.
            if (isEmpty() && ((CharStepRange)other).isEmpty()) return true;
            return first == ((CharStepRange)other).first && last == ((CharStepRange)other).last &&  this . step == ((CharStepRange)other).step;
        }
        return false;
    }


    @Override
    public int hashCode() {
        if (isEmpty()) return -1;
        return (31 * (31 * (int)first + (int)last) + this.step);
    }

    @Override
    public String toString() {
        // Descending progressions print with downTo and a positive step, for example "e downTo a
        // step 2".
        return step > 0 ? (first + ".." + last) + " step " + step : (first + " downTo " + last) + " step " + (-step);
    }
}
