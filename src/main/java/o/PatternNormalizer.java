/*
 * Rewrites a code string into a longer form by copying characters 1 to 6 and inserting runs of
 * zeros. The sixth of those characters picks the layout, while the first character and an optional
 * eighth are kept at the ends.
 */
package o;

public final class PatternNormalizer extends getCarrierFrequencyHz {
    static final int[][] DIGIT_TABLES = {new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, new int[]{7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};

    // Expands the six middle characters into a longer form, inserting zeros depending on the last of them.
    public static String normalize(String str) {
        // Input must have at least seven characters, otherwise getChars throws
        // StringIndexOutOfBoundsException; characters past index 7 are ignored.
        char[] cArr = new char[6];
        str.getChars(1, 7, cArr, 0);
        StringBuilder sb = new StringBuilder(12);
        sb.append(str.charAt(0));
        char c = cArr[5];
        if (c == '0' || c == '1' || c == '2') {
            sb.append(cArr, 0, 2);
            sb.append(cArr[5]);
            sb.append("0000");
            sb.append(cArr, 2, 3);
        } else if (c == '3') {
            sb.append(cArr, 0, 3);
            sb.append("00000");
            sb.append(cArr, 3, 2);
        } else if (c != '4') {
            sb.append(cArr, 0, 5);
            sb.append("0000");
            sb.append(cArr[5]);
        } else {
            sb.append(cArr, 0, 4);
            sb.append("00000");
            sb.append(cArr[4]);
        }
        // A seven-character input yields eleven characters; an eighth character adds a twelfth.
        if (str.length() >= 8) {
            sb.append(str.charAt(7));
        }
        return sb.toString();
    }
}
