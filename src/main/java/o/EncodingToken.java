package o;

import com.google.zxing.common.BitArray;

/**
 * Written for o/BinaryPatternState (a copy of ZXing's Aztec SimpleToken; ZXing
 * keeps its Token base package-private): one link of an encoding chain, holding the token before
 * it, that appends its bits for the given text.
 */
abstract class EncodingToken {
    private final EncodingToken previous;

    EncodingToken(EncodingToken previous) {
        this.previous = previous;
    }

    abstract void appendTo(BitArray bits, byte[] text);
}
