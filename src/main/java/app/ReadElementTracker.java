/*
 * Tracks which element indices of a serial descriptor are marked and hands out unmarked ones in
 * ascending order through next. For each candidate, next asks readIfAbsent whether to return it.
 * Indices 0 to 63 live in one long, and higher indices live in an array with one long per further
 * 64 elements. set marks an index, and next marks every index it visits whether it returns it or
 * not. A set bit means marked, and bits beyond the element count start set.
 */
package app;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ReadElementTracker {
    private final SerialDescriptor descriptor;
    private final Function2<SerialDescriptor, Integer, Boolean> readIfAbsent;
    private long bits;
    private final long[] words;
    @Deprecated
    private static final long[] EMPTY = new long[0];

    public ReadElementTracker(SerialDescriptor descriptor, Function2<? super SerialDescriptor, ? super Integer, Boolean> readIfAbsent) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(readIfAbsent, "readIfAbsent");
        this.descriptor = descriptor;
        this.readIfAbsent = (Function2<SerialDescriptor, Integer, Boolean>) readIfAbsent;
        int elementCount = descriptor.getElementsCount();
        // Bits past the element count start out marked so they are never reported.
        if (elementCount <= 64) {
            // For example, 3 elements give -1L << 3, with bits 3 to 63 set and bits 0 to 2 free.
            // Exactly 64 needs 0L, because Java reduces a shift by 64 to a shift by 0, which would
            // leave -1L.
            this.bits = elementCount != 64 ? -1L << elementCount : 0L;
            this.words = EMPTY;
        } else {
            this.bits = 0L;
            // Above 64 elements all low bits start clear, and wordsFor covers the higher indices.
            this.words = wordsFor(elementCount);
        }
    }


    public final void set(int i) {
        if (i < 64) {
            this.bits |= 1L << i;
        } else {
            setLarge(i);
        }
    }


    public final int next() {
        int elementCount = this.descriptor.getElementsCount();
        // Each pass takes the lowest clear bit, marks it, and returns it if readIfAbsent accepts
        // it. Skipped indices stay marked and are never offered again.
        while (true) {
            long marks = this.bits;
            if (marks == -1L) {
                break;
            }
            // For example, bits ending in 0101 invert to a value whose lowest set bit is bit 1, so
            // index 1 comes next.
            int numberOfTrailingZeros = Long.numberOfTrailingZeros(~marks);
            this.bits |= 1L << numberOfTrailingZeros;
            if (this.readIfAbsent.invoke(this.descriptor, numberOfTrailingZeros).booleanValue()) {
                return numberOfTrailingZeros;
            }
        }
        // The higher words are searched only after all 64 low bits are marked.
        if (elementCount > 64) {
            return nextLarge();
        }
        return -1;
    }

    private static long[] wordsFor(int i) {
        // One word covers each 64 elements past the first 64. For example, 130 elements give 129
        // >>> 6 = 2 words, for indices 64 to 127 and 128 to 191.
        long[] words = new long[i - 1 >>> 6];
        if ((i & 63) != 0) {
            // With 130 elements, -1L << 130 shifts by 130 & 63 = 2. That sets bits 2 to 63 of the
            // last word, leaving only indices 128 and 129 free.
            words[ArraysKt.getLastIndex(words)] = -1L << i;
        }
        return words;
    }

    // Indices from 64 upward are kept in words, one long per 64 elements.
    private final void setLarge(int i) {
        // For example, index 64 maps to slot 0, bit 0, and index 130 maps to slot 1, bit 2.
        int slot = (i >>> 6) - 1;
        long[] words = this.words;
        words[slot] = words[slot] | (1L << (i & 63));
    }

    private final int nextLarge() {
        int slot = 0;
        for (int length = this.words.length; slot < length; length = length) {
            int nextSlot = slot + 1;
            long marks = this.words[slot];
            while (marks != -1L) {
                int numberOfTrailingZeros = Long.numberOfTrailingZeros(~marks);
                marks |= 1L << numberOfTrailingZeros;
                // Slot s starts at index 64 * (s + 1), which is why nextSlot is the multiplier.
                int index = numberOfTrailingZeros + nextSlot * 64;
                if (this.readIfAbsent.invoke(this.descriptor, index).booleanValue()) {
                    // The marks made so far are stored before returning, so the next call resumes
                    // after this index.
                    this.words[slot] = marks;
                    return index;
                }
            }
            this.words[slot] = marks;
            slot = nextSlot;
        }
        return -1;
    }
}
