package o;

import com.google.zxing.common.BitArray;

final class BinaryPatternState extends EncodingToken {
    private final short first;
    private final short second;

    BinaryPatternState(EncodingToken previous, int first, int second) {
        super(previous);
        // Both values are narrowed to short, so anything outside the short range wraps.
        this.first = (short) first;
        this.second = (short) second;
    }

    @Override
    void appendTo(BitArray bits, byte[] text) {
        bits.appendBits(first, second);
    }

    @Override
    public String toString() {
        // Keeps only the low "second" bits of first, so first 5 and second 4 print as <0101>.
        int marker = (1 << this.second) - 1;
        // The extra leading one keeps leading zeros and is cut off again by substring(1).
        return "<" + Integer.toBinaryString((marker & this.first) | (1 << this.second)).substring(1) + '>';
    }
}
