/*
 * Reads bits most-significant first from a byte range, stepping over any 0x03 byte that follows
 * two zero bytes, and decodes unsigned and signed Exp-Golomb values. Every read moves one shared
 * cursor, made of bytePos and a bit offset from 0 to 7. Each move re-checks that the cursor stays
 * in range and reaches end only at a byte boundary. canRead and canReadExpGolomb test ahead and
 * leave the cursor where it was.
 */
package o;

import androidx.media3.common.util.Assertions;

public final class BitReader
{
    private int bitPos;
    private int bytePos;
    private int end;
    private byte[] data;
    
    public BitReader(final byte[] data, final int bytePos, final int end) {
        this.reset(data, bytePos, end);
    }
    
    private final void checkPosition() {
        Assertions.checkState(this.bytePos >= 0 && (this.bytePos < this.end || (this.bytePos == this.end && this.bitPos == 0)));
    }
    
    // A 0x03 byte preceded by two zero bytes is an escape byte and is skipped.
    private final boolean isEscapeByte(final int n) {
        if (2 <= n && n < this.end) {
            final byte[] data = this.data;
            if (data[n] == 3 && data[n - 2] == 0 && data[n - 1] == 0) {
                return true;
            }
        }
        return false;
    }
    
    public final void advance() {
        ++this.bitPos;
        if (this.bitPos == 8) {
            this.bitPos = 0;
            ++this.bytePos;
            // The check runs only when a byte boundary is crossed, so an escape byte is stepped
            // over as soon as the cursor reaches it.
            if (this.isEscapeByte(this.bytePos)) {
                ++this.bytePos;
            }
        }
        this.checkPosition();
    }
    
    public final boolean canRead(final int n) {
        // Splits n into whole bytes and leftover bits, carrying a byte when the offset passes 7:
        // bitPos 6 plus n 5 gives one more byte and bitPos 3.
        int newBytePos = this.bytePos + n / 8;
        int bitPos = this.bitPos + n - n / 8 * 8;
        if (bitPos > 7) {
            ++newBytePos;
            bitPos -= 8;
        }
        int i = this.bytePos + 1;
        // Each escape byte crossed pushes the target one byte further; the loop quits once the
        // target reaches end.
        while (i <= newBytePos) {
            if (newBytePos >= this.end) {
                break;
            }
            if (this.isEscapeByte(i)) {
                ++newBytePos;
                i += 2;
            }
            ++i;
        }
        return newBytePos < this.end || (newBytePos == this.end && bitPos == 0);
    }
    
    public final boolean canReadExpGolomb() {
        // Scans to the first 1 bit while counting zeros, then restores the cursor. From the saved
        // position a full code needs 2·zeros+1 bits, because the zeros are read again.
        final int bytePos = this.bytePos;
        final int bitPos = this.bitPos;
        int leadingZeros = 0;
        while (this.bytePos < this.end) {
            if (this.readBit()) {
                break;
            }
            ++leadingZeros;
        }
        final boolean reachedEnd = this.bytePos == this.end;
        this.bytePos = bytePos;
        this.bitPos = bitPos;
        return !reachedEnd && this.canRead(leadingZeros * 2 + 1);
    }
    
    public final boolean readBit() {
        final boolean bit = (this.data[this.bytePos] & 128 >> this.bitPos) != 0;
        this.advance();
        return bit;
    }
    
    public final int readBits(final int n) {
        final int bitPos = this.bitPos;
        this.bitPos = bitPos + n;
        int i = 0;
        // Whole bytes are taken first. With bitPos 5 and n 6 the offset becomes 11, so the current
        // byte is shifted left 3 into i and bitPos drops to 3.
        while (this.bitPos > 8) {
            this.bitPos += -8;
            final byte[] data = this.data;
            final int bytePos = this.bytePos;
            final int value = (data[bytePos] & 255) << this.bitPos;
            ++this.bytePos;
            if (this.isEscapeByte(this.bytePos)) {
                ++this.bytePos;
            }
            i |= value;
        }
        final int endBitPos = this.bitPos;
        final byte b = this.data[this.bytePos];
        if (this.bitPos == 8) {
            this.bitPos = 0;
            ++this.bytePos;
            if (this.isEscapeByte(this.bytePos)) {
                ++this.bytePos;
            }
        }
        this.checkPosition();
        // The top endBitPos bits of the last byte fill the low end, and -1 >>> (32 - n) keeps only
        // n bits, which is 63 in that example.
        return -1 >>> 32 - n & ((b & 0xFF) >> 8 - endBitPos | i);
    }
    
    public final void reset(final byte[] data, final int bytePos, final int end) {
        this.data = data;
        this.bytePos = bytePos;
        this.end = end;
        this.bitPos = 0;
        this.checkPosition();
    }
    
    public final void skipBits(final int n) {
        final int oldBytePos = this.bytePos;
        this.bytePos += n / 8;
        this.bitPos += n - n / 8 * 8;
        if (this.bitPos > 7) {
            ++this.bytePos;
            this.bitPos += -8;
        }
        for (int i = oldBytePos + 1; i <= this.bytePos; ++i) {
            if (this.isEscapeByte(i)) {
                ++this.bytePos;
                i += 2;
            }
        }
        this.checkPosition();
    }
    
    public final int readUnsignedExpGolomb() {
        return this.readExpGolomb();
    }

    // Exp-Golomb code: leading zero bits, a one bit, then as many value bits.
    private final int readExpGolomb() {
        int n = 0;
        while (!this.readBit()) {
            ++n;
        }
        int i;
        if (n > 0) {
            i = this.readBits(n);
        } else {
            i = 0;
        }
        // Bits 00111 give n 2 and readBits(2) = 3, so the value is 3 + 3 = 6.
        return (1 << n) - 1 + i;
    }

    public final int readSignedExpGolomb() {
        final int unsignedExpGolomb = this.readUnsignedExpGolomb();
        // Maps codes 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2; odd codes come out positive.
        return ((unsignedExpGolomb % 2 == 0) ? -1 : 1) * ((unsignedExpGolomb + 1) / 2);
    }
}
