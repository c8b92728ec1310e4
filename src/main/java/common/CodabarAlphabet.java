package common;

/**
 * Written for common/CodabarEncoder (a copy of ZXing's CodaBarWriter), which reads
 * the Codabar character set, its bar/space patterns and a membership test from here. ZXing keeps the
 * same table package-private in com.google.zxing.oned.CodaBarReader, so it is not reachable from here.
 * Each encoding holds 7 bits, one per element (bar, space, bar...), most significant first; a set bit
 * is a wide element.
 */
final class CodabarAlphabet {
    static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();

    static final int[] ENCODINGS = {
        0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048, // 0-9
        0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01A, 0x029, 0x00B, 0x00E, // -$:/.+ABCD
    };

    private CodabarAlphabet() {
    }

    static boolean contains(char[] array, char key) {
        if (array != null) {
            for (char c : array) {
                if (c == key) {
                    return true;
                }
            }
        }
        return false;
    }
}
