// Stand-in for the package-private parts of ZXing's com.google.zxing.oned.CodaBarReader (zxing core is
// served, but these members are not visible outside its package) that common/CodabarEncoder, the
// tree's copy of ZXing's CodaBarWriter, uses: the alphabet, its bar patterns and arrayContains.
package common;

final class CodabarAlphabet {
    static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();

    /** Bar pattern of each ALPHABET character, 7 bits, a set bit is a wide element. */
    static final int[] ENCODINGS = {
        0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048,
        0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01a, 0x029, 0x00b, 0x00e,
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
